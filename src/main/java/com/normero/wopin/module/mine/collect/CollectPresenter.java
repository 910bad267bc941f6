/*
 * Adds no behaviour; both collect fragments wire it up through setVM.
 */
package com.normero.wopin.module.mine.collect;

public class CollectPresenter extends CollectContract.BaseCollectPresenter {

}
