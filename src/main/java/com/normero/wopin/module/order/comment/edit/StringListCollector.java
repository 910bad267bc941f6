/*
 * Consumer that appends each received item, cast to String, to the list it was created with; the
 * caller keeps that list and reads it after completion.
 */
package com.normero.wopin.module.order.comment.edit;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

final class StringListCollector implements Consumer {
    private final ArrayList items;

    private StringListCollector(ArrayList items) {
        this.items = items;
    }

    static Consumer of(ArrayList items) {
        return new StringListCollector(items);
    }

    @Override
    public void accept(Object item) {
        items.add((String) item);
    }
}
