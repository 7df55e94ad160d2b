/*
 * Runs the saved-locations screen: a search box whose picked suggestion fetches weather for a new
 * place, and a list of saved places whose taps change the selected one. A picked place goes
 * through WeatherAsynctask; on success it is stored, made selected and the list is reloaded
 * through GetDataAsynctask. The host WeatherActivity and the app widgets are then refreshed. Both
 * tasks report back through the interface callbacks below, which drive the progress dialog, the
 * progress bar and the add-location prompt.
 */
package com.gartetro.weather.fragment;

import android.app.ProgressDialog;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.nhaarman.listviewanimations.swinginadapters.AnimationAdapter;
import com.nhaarman.listviewanimations.swinginadapters.prepared.SwingLeftInAnimationAdapter;
import com.gartetro.weather.Model.LocationModel;
import com.gartetro.weather.Model.SettingsModel;
import com.gartetro.weather.Model.WeatherModel;
import com.gartetro.weather.R;
import com.gartetro.weather.UILApplication;
import com.gartetro.weather.WeatherActivity;
import com.gartetro.weather.WidgetDisplay;
import com.gartetro.weather.adapter.AutoCompleteAdapter;
import com.gartetro.weather.adapter.SavedLocationAdapter;
import com.gartetro.weather.asynctask.GetDataAsynctask;
import com.gartetro.weather.asynctask.WeatherAsynctask;
import com.gartetro.weather.dialog.DialogFragment_SingleButton;
import com.gartetro.weather.interfaces.DialogFragmentInterface;
import com.gartetro.weather.interfaces.GetDataInterface;
import com.gartetro.weather.interfaces.LocationAdapterInterface;
import com.gartetro.weather.interfaces.WeatherInterface;
import com.gartetro.weather.utils.Networking;

public class LocationsFragment extends Fragment implements WeatherInterface,
		DialogFragmentInterface, LocationAdapterInterface, GetDataInterface {

	private AutoCompleteTextView mAutoComplete_textview;
	private ListView mLocations_listview;
	/**
	 * mLocationModel holds the picked suggestion until its fetch finishes; mSavedLocationModel
	 * holds the places from the last list load, indexed by list position.
	 */
	private LocationModel mLocationModel, mSavedLocationModel;
	/**
	 * Stays null until the first suggestion is fetched.
	 */
	private WeatherAsynctask mWeatherAsynctask;
	private ProgressDialog mProgressDialog;
	private ProgressBar mLocation_ProgressBar;
	private TextView mAdd_Location_Textview;
	private View mLeft_View, mRight_View, mLine_View;
	private GetDataAsynctask mGetDataAsynctask;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_locations, container,
				false);
		mAutoComplete_textview = (AutoCompleteTextView) v
				.findViewById(R.id.autoComplete_textview);
		mLocations_listview = (ListView) v
				.findViewById(R.id.locations_listview);
		mLocation_ProgressBar = (ProgressBar) v
				.findViewById(R.id.location_progressBar);
		mLine_View = v.findViewById(R.id.line_view);
		mLeft_View = v.findViewById(R.id.left_view);
		mRight_View = v.findViewById(R.id.right_view);
		mAdd_Location_Textview = (TextView) v
				.findViewById(R.id.add_location_textview);

		return v;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// Built once and reused for every fetch: weatherPreExecute shows it, and success, failure
		// or onDestroy dismiss it.
		mProgressDialog = new ProgressDialog(getActivity());
		mProgressDialog.setMessage(getResources().getString(R.string.loading));

		mAutoComplete_textview.setAdapter(new AutoCompleteAdapter(
				getActivity(), android.R.layout.simple_dropdown_item_1line));

		mAutoComplete_textview.addTextChangedListener(new TextWatcher() {

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

				// count is the number of characters just inserted, so a deletion or a setText("")
				// does nothing here. Offline, each insertion raises the no-network alert and hides
				// the keyboard.
				if (Networking.isNetworkAvailable(getActivity()) == true) {
					if (count > 0)
						mAdd_Location_Textview.setVisibility(View.GONE);
				} else {
					if (count > 0) {
						showDialog_singlebutton(getResources().getString(
								R.string.no_network_autocomplete));
						InputMethodManager imm = (InputMethodManager) getActivity()
								.getSystemService(
										Context.INPUT_METHOD_SERVICE);
						imm.hideSoftInputFromWindow(getView().getWindowToken(),
								0);
					}

				}

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});

		mAutoComplete_textview
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> parent,
							View selectedview, int position, long id) {

						InputMethodManager imm = (InputMethodManager) getActivity()
								.getSystemService(
										Context.INPUT_METHOD_SERVICE);
						imm.hideSoftInputFromWindow(
								mAutoComplete_textview.getWindowToken(), 0);

						mLocationModel = UILApplication.getGetHelper()
								.getSearchedKey(position);

						// A place already saved is not fetched again; the exists alert shows and
						// the box is cleared. With no network the alert shows and the typed text
						// is kept.
						if (UILApplication.getGetHelper().doesSearchKeyExists(
								mLocationModel.getLocationKey()) == false) {

							if (Networking.isNetworkAvailable(getActivity())) {
								mWeatherAsynctask = new WeatherAsynctask(
										getActivity());
								mWeatherAsynctask.delegate = LocationsFragment.this;
								mWeatherAsynctask
										.execute(mLocationModel.getLocationKey());
								mAutoComplete_textview.setText("");
							} else
								showDialog_singlebutton(getResources()
										.getString(R.string.no_network));
						} else {
							showDialog_singlebutton(getResources().getString(
									R.string.locatoin_exists));
							mAutoComplete_textview.setText("");
						}
					}
				});

		mLocations_listview
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> arg0, View arg1,
							int position, long arg3) {

						// Tapping the already selected place does nothing. Positions index
						// mSavedLocationModel's key array, which is set in onGetProcessFinish
						// together with this list's adapter.
						if (UILApplication
								.getGetHelper()
								.getSelectedLocationKey()
								.equals(mSavedLocationModel
										.getLocationKeyArray().get(position)) == false) {

							mSavedLocationModel
									.setLocationKey(mSavedLocationModel
											.getLocationKeyArray()
											.get(position));

							UILApplication.getInsertHelper()
									.insertSelectedLocation(
											mSavedLocationModel);
							updateSelectedLocation(false);
						}
					}
				});
		// Starts the first list load, which reports through onGetPreExecute and
		// onGetProcessFinish.
		getSavedLocations();

	}

	public ListView getListView() {
		return mLocations_listview;
	}

	private void widgetupdate() {
		// Sends the standard widget update action to WidgetDisplay with every placed widget id.
		// Any failure is swallowed, including a null getActivity on a detached fragment.
		try {
			Intent intent = new Intent(getActivity(), WidgetDisplay.class);
			intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
			AppWidgetManager widgetManager = AppWidgetManager
					.getInstance(getActivity());

			int[] ids = widgetManager
					.getAppWidgetIds(new ComponentName(getActivity(),
							WidgetDisplay.class));
			intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids);
			getActivity().sendBroadcast(intent);
		} catch (Exception e) {
		}
	}

	/*
	 * changeViewColor() : change color based on the theme.
	 */
	private void changeViewColor(int theme) {
		// Themes 0 and 3 get black text and divider views; any other value gets white.
		if (theme == 0
				|| theme == 3) {
			mAutoComplete_textview
					.setTextColor(getResources().getColor(R.color.black));
			mAutoComplete_textview
					.setHintTextColor(getResources().getColor(R.color.black));

			mAdd_Location_Textview.setTextColor(getResources().getColor(
					R.color.black));

			mLine_View
					.setBackgroundColor(getResources().getColor(R.color.black));
			mLeft_View.setBackgroundColor(getResources().getColor(R.color.black));
			mRight_View.setBackgroundColor(getResources().getColor(R.color.black));
		} else {
			mAutoComplete_textview.setTextColor(Color.WHITE);
			mAutoComplete_textview.setHintTextColor(Color.WHITE);
			mAdd_Location_Textview.setTextColor(Color.WHITE);
			mLine_View.setBackgroundColor(Color.WHITE);
			mLeft_View.setBackgroundColor(Color.WHITE);
			mRight_View.setBackgroundColor(Color.WHITE);
		}
	}

	/*
	 * getSavedLocations() : Fetch all Saved Locations.
	 */
	public void getSavedLocations() {
		
		// A fresh task each call, since an AsyncTask instance can execute only once.
		mGetDataAsynctask = new GetDataAsynctask();
		mGetDataAsynctask.delegate = this;
		mGetDataAsynctask.execute("location");
	}

	/*
	 * showDialog_singlebutton() : Show single alert message.
	 */
	private void showDialog_singlebutton(String message) {
		// OK goes to onOKPressed, which is empty, so pressing it just closes the alert.
		DialogFragment_SingleButton dialog = new DialogFragment_SingleButton();
		dialog.delegate = this;
		dialog.showDialog(getActivity(), message);
	}

	/*
	 * updateSelectedLocation() : update locations.
	 */
	private void updateSelectedLocation(boolean isShowLocation) {
		((WeatherActivity) getActivity()).setLocationName();
		((WeatherActivity) getActivity()).updateWeatherData();
		// The host must be WeatherActivity or the casts throw. Name and weather data are always
		// refreshed and the widgets updated. Only false also switches to the weather screen, so
		// setCurrentLocation stays on this one.
		if (isShowLocation == false)
			((WeatherActivity) getActivity()).displayWeatherScreen();
		widgetupdate();
	}

	@Override
	public void onOKPressed() {
	}

	@Override
	public void weatherPreExecute() {
		mProgressDialog.show();
	}

	@Override
	public void weatherGetProcessFailed(String message) {
		// Nothing is stored on failure.
		mProgressDialog.dismiss();
		showDialog_singlebutton(message);
	}

	@Override
	public void weatherGetProcessFinish() {
		// The place is flagged 0 and inserted before the reload starts, so the reload includes it.
		// It is then stored as selected, and the weather screen is shown. Until the reload
		// finishes, mSavedLocationModel holds only this key.
		try {
			mProgressDialog.dismiss();
			mLocationModel.setIsCurrentLocation(0);

			UILApplication.getInsertHelper().insertLocation(mLocationModel);
			getSavedLocations();
			mSavedLocationModel = new LocationModel();
			mSavedLocationModel.setLocationKey(mLocationModel.getLocationKey());
			UILApplication.getInsertHelper().insertSelectedLocation(
					mSavedLocationModel);
			updateSelectedLocation(false);
		} catch (Exception e) {
		 
			e.printStackTrace();
		}
	}

	@Override
	public void setCurrentLocation() {
		updateSelectedLocation(true);
	}

	@Override
	public void noLocations() {
		mAdd_Location_Textview.setVisibility(View.VISIBLE);

	}

	@Override
	public void onGetPreExecute() {
		// The bar stays visible until onGetProcessFinish hides it, which onResume uses to spot a
		// cut-short load.
		mLocation_ProgressBar.setVisibility(View.VISIBLE);
		mLocations_listview.setVisibility(View.GONE);
	}

	@Override
	public void onGetProcessFinish(LocationModel locaton, WeatherModel weather,
			SettingsModel settings, int theme) {
		try {
			// The add-location prompt shows when nothing is saved or when the only saved place has
			// flag 1; otherwise it is hidden. Example: one place flagged 0 hides it.
			if (locaton.getCountryArray().size() > 0) {

				if (locaton.getCountryArray().size() == 1) {
					if (locaton.getIsCurrentLocationArray().get(0) == 1) {
						mAdd_Location_Textview.setVisibility(View.VISIBLE);
					} else
						mAdd_Location_Textview.setVisibility(View.GONE);
				} else
					mAdd_Location_Textview.setVisibility(View.GONE);

				mSavedLocationModel = locaton;

				// The plain adapter is set, then wrapped in SwingLeftInAnimationAdapter, which
				// becomes the list's final adapter; row callbacks still reach this fragment
				// through savedLocationAdapter.delegate.
				SavedLocationAdapter savedLocationAdapter = new SavedLocationAdapter(
						getActivity(), mSavedLocationModel, theme);
				savedLocationAdapter.delegate = this;
				mLocations_listview.setAdapter(savedLocationAdapter);

				mLocation_ProgressBar.setVisibility(View.GONE);
				mLocations_listview.setVisibility(View.VISIBLE);

				AnimationAdapter animAdapter = new SwingLeftInAnimationAdapter(
						savedLocationAdapter);
				animAdapter.setAbsListView(getListView());
				getListView().setAdapter(animAdapter);

			} else {
				mLocation_ProgressBar.setVisibility(View.GONE);
				mAdd_Location_Textview.setVisibility(View.VISIBLE);
			}
			// If anything above throws, the exception is swallowed and the colors are left as they
			// were.
			changeViewColor(theme);
		} catch (Exception e) {
			 
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		try {
			// Each cancel has its own try, so a task that was never created does not block the
			// other cancel or the text reset.
			mGetDataAsynctask.cancel(true);
		} catch (Exception e) {
		}
		try {
			mWeatherAsynctask.cancel(true);
		} catch (Exception e) {
		}
		mAutoComplete_textview.setText("");
	}

	@Override
	public void onResume() {
		super.onResume();
		mAutoComplete_textview.setText("");
		// A saved-location load that onPause cancelled before it finished starts again.
		if (mGetDataAsynctask.isCancelled() && mLocation_ProgressBar.getVisibility() == View.VISIBLE) {
			// onPause cancels on every pause, so the visible progress bar is what shows the load
			// had not reached onGetProcessFinish.
			getSavedLocations();
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// A fetch that onPause cancelled never dismisses its progress dialog, so it goes here.
		mProgressDialog.dismiss();
	}

}
