/*
 * Empty fragment that inherits RxFragment lifecycle support and adds no members.
 */
package com.selnelor.middle;

import com.trello.rxlifecycle3.components.support.RxFragment;

public class MiddleLazyFragment extends RxFragment {

}
