/*
 * Base for ButterKnife-bound fragments: subclasses give the layout id and may override initData,
 * which runs on each view creation once the bound fields are set.
 */
package com.yl.videoclip.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/** Inflates getLayoutResId(), binds its views with ButterKnife, then calls initData. */
public abstract class BaseFragment extends Fragment {

    protected Activity activity;
    private Unbinder unbinder;

    public abstract int getLayoutResId();

    public void initData(Bundle savedInstanceState) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Cached for subclasses, which use it as a Context in initData, click handlers and result
        // callbacks.
        activity = getActivity();
        View view = inflater.inflate(getLayoutResId(), container, false);
        // Binding comes before initData so that bound fields are already set when it runs.
        unbinder = ButterKnife.bind(this, view);
        initData(savedInstanceState);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings made in onCreateView, so the destroyed view's widgets are no
        // longer held by this fragment.
        unbinder.unbind();
    }
}
