/*
 * Item source for a wheel: item count, item by index, index lookup.
 */
package com.zenlanex.ipexplore.ip.view.widget.wheelview;

public interface WheelAdapter<T>{
    int getCount();
    int indexOf(T o);
    T getItem(int index);

}
