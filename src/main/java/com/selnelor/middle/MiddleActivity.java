/*
 * Abstract, empty AppCompatActivity subclass that cannot be instantiated and adds no behavior.
 */
package com.selnelor.middle;

import androidx.appcompat.app.AppCompatActivity;

public abstract class MiddleActivity extends AppCompatActivity {

}
