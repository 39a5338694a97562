/*
 * Empty activity that inherits RxLifecycle support from RxAppCompatActivity, adding nothing.
 */
package com.selnelor.middle;

import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

public class MedialActivity extends RxAppCompatActivity {

}
