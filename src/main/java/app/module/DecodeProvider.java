/*
 * Routed MainModule contract returning a Universal Image Loader FileImageDecoder for two string
 * arguments.
 */
package app.module;

import com.mm.android.mobilecommon.base.IBaseProvider;
import com.nostra13.universalimageloader.core.decode.FileImageDecoder;

public interface DecodeProvider extends IBaseProvider {

	FileImageDecoder decodeImage(String rowString, String fil);
}
