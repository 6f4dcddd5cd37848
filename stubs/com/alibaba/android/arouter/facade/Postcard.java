package com.alibaba.android.arouter.facade;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.app.ActivityOptionsCompat;

import com.alibaba.android.arouter.launcher.ARouter;

import java.io.Serializable;

/** Stand-in for ARouter's Postcard: the path, extras and options of one navigation (see ARouter). */
public class Postcard {
    private final String path;
    private final Bundle extras = new Bundle();
    private int enterAnim = -1;
    private int exitAnim = -1;
    private ActivityOptionsCompat options;

    public Postcard(String path) {
        this.path = path;
    }

    /**
     * ARouter's Postcard.with replaces its whole extras bundle with a non-null one and drops what
     * was put before; this stub merges the entries into the extras it already holds.
     */
    public Postcard with(Bundle bundle) {
        if (bundle != null) {
            extras.putAll(bundle);
        }
        return this;
    }

    public Postcard withSerializable(String key, Serializable value) {
        extras.putSerializable(key, value);
        return this;
    }

    public Postcard withInt(String key, int value) {
        extras.putInt(key, value);
        return this;
    }

    public Postcard withBoolean(String key, boolean value) {
        extras.putBoolean(key, value);
        return this;
    }

    public Postcard withBundle(String key, Bundle value) {
        extras.putBundle(key, value);
        return this;
    }

    public Postcard withOptionsCompat(ActivityOptionsCompat compat) {
        options = compat;
        return this;
    }

    public Postcard withTransition(int enter, int exit) {
        enterAnim = enter;
        exitAnim = exit;
        return this;
    }

    /** Interceptors are not modelled, so every navigation already takes the green channel. */
    public Postcard greenChannel() {
        return this;
    }

    public Object navigation() {
        return navigation(null);
    }

    public Object navigation(Context context) {
        return navigation(context, -1);
    }

    public void navigation(Activity activity, int requestCode) {
        navigation((Context) activity, requestCode);
    }

    private Object navigation(Context context, int requestCode) {
        Class<?> target = ARouter.target(path);
        if (target == null) {
            return null;
        }
        if (Activity.class.isAssignableFrom(target)) {
            Context from = context != null ? context : ARouter.context();
            Intent intent = new Intent(from, target).putExtras(extras);
            if (!(from instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            Bundle optionBundle = options != null ? options.toBundle() : null;
            // ARouter starts the activity on the main thread and posts it there when called from
            // another thread; this stub starts it on the calling thread.
            if (requestCode >= 0 && from instanceof Activity) {
                ((Activity) from).startActivityForResult(intent, requestCode, optionBundle);
            } else {
                from.startActivity(intent, optionBundle);
            }
            if (enterAnim != -1 && exitAnim != -1 && from instanceof Activity) {
                ((Activity) from).overridePendingTransition(enterAnim, exitAnim);
            }
            return null;
        }
        if (androidx.fragment.app.Fragment.class.isAssignableFrom(target)) {
            try {
                androidx.fragment.app.Fragment fragment = (androidx.fragment.app.Fragment) target.getDeclaredConstructor().newInstance();
                fragment.setArguments(extras);
                return fragment;
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot create the fragment at " + path, e);
            }
        }
        return ARouter.provider(path, target);
    }

}
