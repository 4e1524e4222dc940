/*
 * Accepts a file when its lowercased name ends with jpg, png or gif.
 */
package com.norromex.easyfoldersecurity.Filter;

import java.io.File;
import java.io.FileFilter;

public class ImageFileFilter implements FileFilter {



    private final String[] okFileExtensions =  new String[] {"jpg", "png", "gif"};

    public boolean accept(File file) {
        for (String extension : okFileExtensions) {
            // Matching is on the name's suffix alone, so "photo.JPG" passes.
            if (file.getName().toLowerCase().endsWith(extension)) {
                return true;
            }
        }
        return false;
    }

}
