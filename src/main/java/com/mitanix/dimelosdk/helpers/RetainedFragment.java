package com.mitanix.dimelosdk.helpers;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

/**
 * A view-less fragment kept across configuration changes, holding one object for its host.
 */
public class RetainedFragment extends Fragment {
    private Object mData;

    public RetainedFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
    }

    public Object getData() {
        return mData;
    }

    public void setData(Object data) {
        mData = data;
    }
}
