/*
 * Declares a single callback, onLoadMore, that takes and returns nothing.
 */
package com.evlato.app.utils;

public interface OnLoadMoreListener {
    void onLoadMore();
}
