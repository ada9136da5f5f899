/*
 * Empty subclass of FileProvider that inherits all of its behaviour unchanged.
 */
package io.jaldafen.android.core.util.files.open_files;

import androidx.core.content.FileProvider;

public class GenericFileProvider extends FileProvider {
};
