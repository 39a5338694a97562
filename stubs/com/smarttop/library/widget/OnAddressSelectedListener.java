// Stand-in for the smarttop address picker: com.smarttop.library.widget.OnAddressSelectedListener.
// Written for this project from its callers; only the members the app calls.
package com.smarttop.library.widget;

import com.smarttop.library.bean.City;
import com.smarttop.library.bean.County;
import com.smarttop.library.bean.Province;
import com.smarttop.library.bean.Street;

/**
 * Receives the region picked in a {@link BottomDialog}; levels the region does not have are null.
 */
public interface OnAddressSelectedListener {

    void onAddressSelected(Province province, City city, County county, Street street);
}
