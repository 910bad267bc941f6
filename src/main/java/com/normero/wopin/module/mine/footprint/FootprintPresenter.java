/*
 * Adds nothing of its own; all behaviour comes from BaseFootprintPresenter.
 */
package com.normero.wopin.module.mine.footprint;

public class FootprintPresenter extends FootprintContract.BaseFootprintPresenter {
}
