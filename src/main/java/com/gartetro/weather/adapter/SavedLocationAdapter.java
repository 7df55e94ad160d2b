/*
 * Lists saved locations as "name, country" rows. The current-location entry shows a location icon;
 * every other row shows a delete icon. Tapping delete on a non-current row removes its database
 * records through deleteDatabase, removes it from the LocationModel and refreshes the list. If the
 * deleted row was the selected location, the selection moves to another row or is cleared and the
 * delegate is told. The delegate must be set before any delete is tapped.
 */
package com.gartetro.weather.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.gartetro.weather.Model.LocationModel;
import com.gartetro.weather.R;
import com.gartetro.weather.UILApplication;
import com.gartetro.weather.interfaces.LocationAdapterInterface;

public class SavedLocationAdapter extends BaseAdapter {

	private LayoutInflater inflate;
	private Context context;
	private LocationModel locationModel;
	private int theme ;
	/**
	 * Row count as of construction or the last delete. deleteDatabase uses it to decide whether
	 * another row can take over the selection.
	 */
	private int arraySize = 0;
	public LocationAdapterInterface delegate = null;
	
	public SavedLocationAdapter(Context context, LocationModel locationModel, int theme) {

		inflate = LayoutInflater.from(context);
		this.context = context;
		this.theme = theme;
		this.locationModel = locationModel;
		arraySize = locationModel.getCountryArray().size();

	}

	@SuppressWarnings("static-access")
	@Override
	public int getCount() {     
		return locationModel.getLocationNameArray().size();     
	}

	@Override
	public Object getItem(int position) {
		return locationModel.getLocationNameArray().get(position);     
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {   

		ViewHolder vh;
		if (convertView == null) {      
			vh = new ViewHolder();     
			convertView = inflate.inflate(R.layout.row_savedlocation, null);     
			vh.mLocation_Textview = (TextView) convertView.findViewById(R.id.location_textview);
			vh.mDelete_imageview = (ImageView) convertView.findViewById(R.id.delete_imageview);
			convertView.setTag(vh);
		} else {      
			vh = (ViewHolder) convertView.getTag();
		}

		vh.mLocation_Textview.setText(locationModel.getLocationNameArray().get(position) + ", " +
				locationModel.getCountryArray().get(position));

		// Themes 0 and 3 use dark text and icons, all others light ones
		if(theme == 0 || theme == 3)
			vh.mLocation_Textview.setTextColor(context.getResources().getColor(R.color.black));
		else
			vh.mLocation_Textview.setTextColor(Color.WHITE);

		// Icons follow the same theme split as the text colour.
		if(theme == 0 || theme == 3){

			// A value of 1 marks the device's current location, which gets a location icon instead
			// of a delete icon.
			if(locationModel.getIsCurrentLocationArray().get(position) == 1){
				vh.mDelete_imageview.setImageResource(R.drawable.location_black);
			}
			else{
				vh.mDelete_imageview.setImageResource(R.drawable.delete_black);
			}

		}else{
			if(locationModel.getIsCurrentLocationArray().get(position) == 1){
				vh.mDelete_imageview.setImageResource(R.drawable.location_white);
			}
			else{
				vh.mDelete_imageview.setImageResource(R.drawable.delete_white);
			}

		}

		vh.mDelete_imageview.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Taps on the current-location row do nothing. Database cleanup runs first, while
				// position still indexes the removed row's id and key; then the model row is
				// removed and arraySize is refreshed.
				if(locationModel.getIsCurrentLocationArray().get(position) != 1){
					deleteDatabase(locationModel, position);
					locationModel.delete(position);
					notifyDataSetChanged();
					arraySize = locationModel.getCountryArray().size();

				}

			}

		});


		return convertView;
	}

	private class ViewHolder {
		TextView mLocation_Textview;
		ImageView mDelete_imageview;
	}

	private void deleteDatabase(LocationModel tempLocationModel, int tempPosition){

		// When the selected location is deleted, the first row becomes selected, or the second if
		// the first is the one going. For example, with three rows and row 0 selected, deleting
		// row 0 selects row 1's key. With one row left, the selection is deleted instead.
		if(tempLocationModel.getLocationKeyArray().get(tempPosition).equals(UILApplication.getGetHelper().getSelectedLocationKey())){

			if(arraySize>1){
				if(tempPosition != 0){

					tempLocationModel.setLocationKey(tempLocationModel.getLocationKeyArray().get(0));
					UILApplication.getInsertHelper().insertSelectedLocation(tempLocationModel);
				}
				else{
					tempLocationModel.setLocationKey(tempLocationModel.getLocationKeyArray().get(1));
					UILApplication.getInsertHelper().insertSelectedLocation(tempLocationModel);
				}
			}else{
				UILApplication.getDeleteHelper().deleteSelectedLocation();
			}

			delegate.setCurrentLocation();						
		}

		UILApplication.getDeleteHelper().deleteLocation(tempLocationModel.getIdArray().get(tempPosition));
		UILApplication.getDeleteHelper().deleteWeather(tempLocationModel.getLocationKeyArray().get(tempPosition));
		

		// The sizes still include the row being deleted, because locationModel.delete runs after
		// this method. Size 2 with the current location at index 0 means only the current location
		// will remain; size 1 means nothing will remain.
		if(tempLocationModel.getCountryArray().size() == 2 && tempLocationModel.getIsCurrentLocationArray().get(0)== 1){
			delegate.noLocations();
		}else if(tempLocationModel.getCountryArray().size() == 1){
			delegate.noLocations();
		}
	}
}
