// Stand-in for Android-PickerView (com.contrarywind.interfaces.IPickerViewData), which is not served
// here: an item that gives the picker the text its wheel shows.
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
