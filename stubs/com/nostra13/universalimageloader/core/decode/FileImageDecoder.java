package com.nostra13.universalimageloader.core.decode;

/**
 * Stand-in for the Universal Image Loader decoder of this name, which the served 1.9.5 jar lacks:
 * the decode provider names it as its return type. It decodes local image files the way the
 * library's own decoder does.
 */
public class FileImageDecoder extends BaseImageDecoder {

    public FileImageDecoder(boolean loggingEnabled) {
        super(loggingEnabled);
    }
}
