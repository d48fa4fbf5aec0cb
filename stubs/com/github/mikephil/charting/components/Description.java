// Stand-in for MPAndroidChart (com.github.mikephil.charting): the chart's Description; the stand-in chart draws only its line.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
