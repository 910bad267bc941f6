// Stand-in for Fragmentation's ISupportFragment (me.yokeyword.fragmentation, not served):
// the fragment type that the navigation calls take.
package me.yokeyword.fragmentation;

/**
 * Only the back-press hook is declared; Fragmentation's interface has many more callbacks.
 */
public interface ISupportFragment {
    /** True when the fragment handled the back press itself. */
    boolean onBackPressedSupport();
}
