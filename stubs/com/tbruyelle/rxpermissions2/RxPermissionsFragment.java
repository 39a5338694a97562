// Part of the RxPermissions stand-in (com.tbruyelle.rxpermissions2): the headless fragment
// through which the permission dialog is shown and answered. Written for this project.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

/**
 * View-less fragment that asks the system for permissions and hands each answer to the waiting
 * callback, in request order.
 */
public class RxPermissionsFragment extends Fragment {

    private static final int REQUEST_CODE = 42;

    private final List<Callback> pending = new ArrayList<>();

    @SuppressWarnings("deprecation")
    void request(String[] permissions, Callback callback) {
        pending.add(callback);
        requestPermissions(permissions, REQUEST_CODE);
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_CODE || pending.isEmpty()) {
            return;
        }
        boolean granted = grantResults.length == permissions.length;
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        pending.remove(0).onResult(granted);
    }

    /** One request's answer. */
    interface Callback {
        void onResult(boolean granted);
    }
}
