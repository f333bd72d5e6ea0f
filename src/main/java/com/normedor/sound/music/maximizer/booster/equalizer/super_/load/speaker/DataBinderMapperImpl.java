/*
 * Maps the app's two data-bound layouts, act_main_phone and act_main_tablet, to their generated
 * bindings. getLayoutId turns a root's layout tag into a layout id. getDataBinder checks the tag
 * again against the requested layout before building the matching binding. convertBrIdToString
 * names variable ids from BR_NAMES. Layouts and tags it does not know yield null or 0 rather than
 * an exception.
 */
package com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.databinding.ActMainPhoneBindingImpl;
import com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.databinding.ActMainTabletBindingImpl;

/**
 * Creates the binding of each data-bound layout from its inflated root, which carries the tag
 * "layout/<name>_0".
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Binding variable names by id: 1 is the tablet binding's model, 2 the phone binding's viewModel.
     */
    private static final String[] BR_NAMES = {"_all", "model", "viewModel"};

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // A layout id paired with the wrong tag throws IllegalArgumentException instead of
        // building a binding over views it was not made for; a null tag also fails the equals
        // check and throws.
        Object tag = view.getTag();
        if (layoutId == R.layout.act_main_phone) {
            if ("layout/act_main_phone_0".equals(tag)) {
                return new ActMainPhoneBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for act_main_phone is invalid. Received: " + tag);
        }
        if (layoutId == R.layout.act_main_tablet) {
            if ("layout/act_main_tablet_0".equals(tag)) {
                return new ActMainTabletBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for act_main_tablet is invalid. Received: " + tag);
        }
        // Unknown layout ids give null, not an exception.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // No data-bound layout has a merge root.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if ("layout/act_main_phone_0".equals(tag)) {
            return R.layout.act_main_phone;
        }
        if ("layout/act_main_tablet_0".equals(tag)) {
            return R.layout.act_main_tablet;
        }
        // 0 means the tag names no layout this mapper knows, for example a null tag or a tag for
        // another layout.
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        // Ids outside 0..2 give null; for example 2 gives "viewModel" and 3 gives null.
        return id >= 0 && id < BR_NAMES.length ? BR_NAMES[id] : null;
    }
}
