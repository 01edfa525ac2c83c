/*
 * A FileProvider subclass that adds no behaviour and inherits everything from it.
 */
package com.taldadex.statussaver.statussaverapp.statusdownloader.Whats;

import androidx.core.content.FileProvider;

public class GenericFileProvider extends FileProvider {}
