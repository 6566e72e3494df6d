// Stand-in for Image of the esafirm image picker (com.esafirm.imagepicker.model), which no
// registry here serves: one picked item, known by its path (see ImagePicker.getImages).
package com.esafirm.imagepicker.model;

public class Image {

    private final String path;

    public Image(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
