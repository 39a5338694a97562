/*
 * Attaches a watcher that rewrites the field after each edit to keep it a money amount.
 */
package com.selnelor.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Money input: at most two digits after the decimal point, and a leading "." becomes "0.".
 */
public class MoneyEditUtils {

    public static void afterDotTwo(EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                // Editing the Editable here runs afterTextChanged again on the "0."-prefixed text,
                // and that nested call trims the decimals.
                if (text.startsWith(".")) {
                    s.insert(0, "0");
                    return;
                }
                int dot = text.indexOf('.');
                // With "12.345", dot is 2 and three digits follow, so delete(5, 6) leaves "12.34".
                if (dot >= 0 && text.length() - dot - 1 > 2) {
                    s.delete(dot + 3, text.length());
                }
            }
        });
    }
}
