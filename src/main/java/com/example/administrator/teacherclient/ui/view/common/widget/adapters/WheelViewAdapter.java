package com.example.administrator.teacherclient.ui.view.common.widget.adapters;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

/**
 * {@link WheelView} adapter interface
 */
public interface WheelViewAdapter {
	// Adapter methods

	/**
	 * Gets items count
	 * @return the count of wheel items
	 */
	public int getItemsCount();
	
	/**
	 * Gets a View that displays the data at the specified position in the data set
	 * You can either create a View manually or inflate it from an XML layout file
	 * When the View is inflated, the parent View (GridView, ListView...) will apply layout 
	 * parameters of the cell view to the newly created View
	 * @param index the item index
	 * @param cachedView the old view to reuse if possible
	 * @param parent the parent that this view will eventually be attached to
	 * @return the wheel cell View. 
	 */
	public View getItem(int index, View cachedView, ViewGroup parent);
	/**
	 * Gets a View that displays an EMPTY item
	 * @param  cachedView the old view to reuse if possible
	 * @param parent the parent that this view will eventually be attached to
	 * @return the wheel cell View. 
	 */
	public View getEmptyItem(View cachedView, ViewGroup parent);
	// Observer methods
	/**
	 * Register an observer that is called when changes happen to the data used by this adapter.
	 * @param observer the object that gets notified when the data set changes.
	 */
	public void registerDataSetObserver(DataSetObserver observer);
	
	/**
	 * Unregister an observer that has previously been registered with this 
	 * adapter via {@link #registerDataSetObserver}.
	 * @param observer the object to unregister.
	 */
	public void unregisterDataSetObserver(DataSetObserver observer);
}
