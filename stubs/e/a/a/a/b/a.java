package e.a.a.a.b;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.core.app.ActivityOptionsCompat;

import com.alibaba.android.arouter.facade.Postcard;

import java.io.Serializable;

/**
 * Stand-in for ARouter's Postcard under the minified names that callers use; each member is the
 * Postcard call named beside it.
 */
public class a extends Postcard {
    public a(String path) {
        super(path);
    }

    /** navigation() */
    public Object A() {
        return navigation();
    }

    /** navigation(context) */
    public Object B(Context context) {
        return navigation(context);
    }

    /** navigation(activity, requestCode) */
    public void D(Activity activity, int requestCode) {
        navigation(activity, requestCode);
    }

    /** with(bundle) */
    public a I(Bundle bundle) {
        with(bundle);
        return this;
    }

    /** withBoolean(key, value) */
    public a J(String key, boolean value) {
        withBoolean(key, value);
        return this;
    }

    /** withBundle(key, value) */
    public a K(String key, Bundle value) {
        withBundle(key, value);
        return this;
    }

    /** withInt(key, value) */
    public a P(String key, int value) {
        withInt(key, value);
        return this;
    }

    /** withOptionsCompat(options) */
    public a R(ActivityOptionsCompat options) {
        withOptionsCompat(options);
        return this;
    }

    /** withSerializable(key, value) */
    public a S(String key, Serializable value) {
        withSerializable(key, value);
        return this;
    }

    /** withTransition(enter, exit) */
    public a V(int enter, int exit) {
        withTransition(enter, exit);
        return this;
    }

    /** greenChannel() */
    public a y() {
        greenChannel();
        return this;
    }
}
