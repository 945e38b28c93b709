/*
 * Single-method callback that hands an adapter position to onChanged.
 */
package com.example.administrator.teacherclient.adapter.resource;

public interface OnAdapterCheckedChanged {
    void onChanged(int position);
}
