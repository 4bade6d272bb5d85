// Stand-in for the ImageSlider library, which no registry here serves: only what the app calls.
package com.denzcoskun.imageslider.constants;

public enum ScaleTypes {
    FIT
}
