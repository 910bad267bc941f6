/*
 * Plain message object with one public flag; unlike the other events, it has no base model.
 */
package com.normero.wopin.module.event;

/**
 * Tells an address caller that a saved address may change its order (true: reload).
 */
public class UpdataOrder {
    public boolean update;

    public UpdataOrder(boolean update) {
        this.update = update;
    }
}
