package com.dordevia.eye.hair.color.changer.colour.photo.editor.activity;

import androidx.core.content.FileProvider;

import java.lang.reflect.Field;
import java.util.Map;

/**
 * FileProvider keeps the folders of its paths in a static cache, and Robolectric gives each test
 * new folders in the same class loader: tests that hand files on clear the cache first.
 */
final class FileProviderPaths {

    static void forget() throws ReflectiveOperationException {
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }
}
