/*
 * Deep-copies a value by writing it to an in-memory Java serialization stream and reading it back,
 * so the copy shares no mutable objects with the value passed in.
 */
package com.mm.android.mobilecommon.utils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Deep copies of serializable values.
 */
public class CloneUtils {

    public static <T extends Serializable> T clone(T value) {
        if (value == null) {
            return null;
        }
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            new ObjectOutputStream(bytes).writeObject(value);
            // Every object reachable from value must be serializable; otherwise the IOException
            // thrown here is rethrown unchecked as IllegalStateException.
            return (T) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
        } catch (IOException | ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
