/*
 * Base fragment that inflates getLayoutId, binds ButterKnife views and registers with EventBus in
 * onCreateView, then calls initData from onActivityCreated. onDestroyView undoes the binding and
 * the registration, so each view lifetime registers exactly once.
 */
package com.lorravex.extend;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import unnamed.LoginResult;

/**
 * 所有Fragment的基础类
 */
public abstract class BaseFragment extends Fragment {
    private View rootView;

    /**
     * 获取布局ID
     */
    public abstract int getLayoutId();

    /**
     * 初始化数据, runs once the view is bound and the activity is created.
     */
    public void initData() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, rootView);
        // Tied to the view rather than the fragment, so it pairs with the unregister in
        // onDestroyView; a view rebuilt from the back stack registers again only after the old one
        // was unregistered.
        EventBus.getDefault().register(this);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }

    /**
     * 布局的根View
     */
    public View findView() {
        // Null before onCreateView has run.
        return rootView;
    }

    /**
     * Does nothing here; PersonFragment overrides it. It also gives every fragment one handler,
     * which EventBus.register requires.
     */
    @Subscribe
    public void onEventMainThread(LoginResult event) {
    }
}
