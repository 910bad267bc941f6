// Stand-in for MNImageBrowser's ImageBrowserConfig: the option enums the app passes.
package com.maning.imagebrowserlibrary.model;

public class ImageBrowserConfig {

    /** Page change animation; only the plain slide is offered. */
    public enum TransformType {
        Transform_Default
    }

    /** Dots, or a "2/5" counter. */
    public enum IndicatorType {
        Indicator_Circle, Indicator_Number
    }
}
