/*
 * A checked exception raised when writing the annotation file fails.
 */
package com.brabeza.spv.data.shadowData;

public class ShadowDataFileException extends Exception {
    public ShadowDataFileException(String message, Throwable cause) {
        super(message, cause);
    }
}
