/*
 * Adds nothing to androidx FileProvider; all behaviour is inherited.
 */
package com.project.h3c.provider;

import androidx.core.content.FileProvider;

public class FileProVider extends FileProvider {
}
