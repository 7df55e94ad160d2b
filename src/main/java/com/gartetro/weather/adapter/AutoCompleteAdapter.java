/*
 * Supplies city suggestions for an auto-complete field. Typed text goes to a filter that asks
 * AutoCompleteAsynchronousTask for matching locations off the main thread. On publish, the
 * returned AutoCompleteModel replaces the adapter's model. Count, items and rows are all read from
 * that model, so its city, state and country lists must stay the same length and line up by
 * position.
 */
package com.gartetro.weather.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.gartetro.weather.Model.AutoCompleteModel;
import com.gartetro.weather.R;
import com.gartetro.weather.asynctask.AutoCompleteAsynchronousTask;

public class AutoCompleteAdapter extends ArrayAdapter<String>  implements Filterable{

	private LayoutInflater inflate;
	/**
	 * Replaced as a whole in publishResults rather than changed in place, so getCount and getView
	 * read one consistent set of lists.
	 */
	private AutoCompleteModel mDataModel;
	private AutoCompleteAsynchronousTask searchResult;

	public AutoCompleteAdapter(Context context,int resource ) {	
		super(context, resource);
		inflate = LayoutInflater.from(context);
		mDataModel = new AutoCompleteModel();
		searchResult = new AutoCompleteAsynchronousTask();
	} 

	@Override	
	public int getCount( ) {        		
		// Count and items come from the model, not from ArrayAdapter's own storage.
		return mDataModel.getCityNameArray().size();     
	}

	@Override
	public String getItem(int position) {
		return mDataModel.getCityNameArray().get(position);     
	}

	@Override
	public Filter getFilter() {		
		Filter myFilter = new Filter() {
			@Override
			protected FilterResults performFiltering(CharSequence constraint) { 			        
				FilterResults filterResults = new FilterResults();
				if (constraint != null) {
					AutoCompleteModel model = searchResult.getLocations(String.valueOf(constraint));
					filterResults.values = model;
					filterResults.count = model.getCityNameArray().size();
				}
				return filterResults;
			}
			@Override
			protected void publishResults(CharSequence contraint, FilterResults results) {

				// The new suggestions take the model's place here, on the main thread that reads it.
				if (results != null && results.values != null) {
					mDataModel = (AutoCompleteModel) results.values;
				}
				// A search with no matches still replaces the model with an empty one, and count 0
				// takes the invalidate branch instead of a normal refresh.
				if (results != null && results.count > 0) {				
					notifyDataSetChanged();
				}
				else {				
					notifyDataSetInvalidated();
				}
			}

		};
		return myFilter;
	}

	@Override
	public View getView(int position,  View convertView, ViewGroup parent) {    
		ViewHolder vh;

		if (convertView == null) {      
			vh = new ViewHolder();
			convertView = inflate.inflate(R.layout.autocompleteadapater, null);     
			vh.mCity_autocomplete = (TextView) convertView.findViewById(R.id.city_autocomplete);
			vh.mState_autocomplete = (TextView) convertView.findViewById(R.id.state_autocomplete);
			vh.mCountry_autocomplete = (TextView) convertView.findViewById(R.id.country_autocomplete);
			convertView.setTag(vh);
		} else {      
			vh = (ViewHolder) convertView.getTag();
		}

		// State and country are indexed by the same position as city, so if either list is shorter
		// than the city list this throws.
		vh.mCity_autocomplete.setText(mDataModel.getCityNameArray().get(position));
		vh.mState_autocomplete.setText(mDataModel.getStateNameArray().get(position));
		vh.mCountry_autocomplete.setText(mDataModel.getCountryNameArray().get(position));

		return convertView;
	}

	/**
	 * Cached in each row's tag so recycled rows skip the findViewById lookups.
	 */
	private class ViewHolder {
		TextView mCity_autocomplete, mState_autocomplete,mCountry_autocomplete ;
	}
}
