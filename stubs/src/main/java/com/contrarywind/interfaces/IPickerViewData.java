// Stand-in for the wheelview of Android-PickerView (com.contrarywind), which is not served here: only the members this project calls.
package com.contrarywind.interfaces;

/** An option item that tells the picker what text to show for it. */
public interface IPickerViewData {
    String getPickerViewText();
}
