/*
 * Builds a small settings sub-screen whose back arrow closes it and whose two rows each open
 * WebViewActivity on a guide page. onCreate must inflate the layout before setupViews runs,
 * because setupViews looks up every view by id in that layout. Each row sends the page address
 * under the "URL" extra and a string resource id under "title_center".
 */
package com.mm.android.phone.kotlin

import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.mm.android.MVSPROPlus.R
import com.mm.android.base.views.WebViewActivity
import com.mm.android.direct.gdmssphone.ViewIds
import com.mm.android.mobilecommon.base.BaseActivity
import java.util.Locale
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.onClick
import org.jetbrains.anko.textResource

class UniMoreFuncActivity : BaseActivity() {
    /**
     * Sets the title text and back icon, then attaches click handlers. The back arrow calls
     * finish(), and each row builds its own WebViewActivity intent when tapped.
     */
    private fun setupViews() {
        findViewById<TextView>(ViewIds.title_center).textResource = R.string.me_more_func
        findViewById<ImageView>(ViewIds.title_left_image).backgroundResource = R.drawable.title_back_btn_s;
        findViewById<ImageView>(ViewIds.title_left_image).onClick {
            finish()
        }

        var alexa = findViewById<LinearLayout>(ViewIds.alexa);
        alexa.onClick {
            val intent = Intent(this, WebViewActivity::class.java)
            // The device locale is read inside the click handler, so a language change takes
            // effect on the next tap without recreating the screen.
            val currentLanguage = Locale.getDefault().language
            if (currentLanguage.equals("zh")){
                intent.putExtra("URL", "https://app.vendor.example/Base_dmssbaseapp_viewWeb/guide_alexa.html")
            }else{
                intent.putExtra("URL", "https://app.vendor.example/Base_dmssbaseapp_viewWeb/guide_alexa.html")
            }
            // The title is passed as an Int resource id, not as resolved text.
            intent.putExtra("title_center", R.string.me_more_func_alexa)
            goToActivity(intent)
        }

        var google_home = findViewById<LinearLayout>(ViewIds.google_home);
        google_home.onClick {
            val intent = Intent(this, WebViewActivity::class.java)
            val currentLanguage = Locale.getDefault().language
            if (currentLanguage.equals("zh")){
                intent.putExtra("URL", "https://app.vendor.example/Base_dmssbaseapp_viewWeb/guide_google.html")
            }else{
                intent.putExtra("URL", "https://app.vendor.example/Base_dmssbaseapp_viewWeb/guide_google.html")
            }
            intent.putExtra("title_center", R.string.me_more_func_google_home)
            goToActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set first, or the non-null findViewById lookups in setupViews would
        // find nothing and fail.
        setContentView(R.layout.more_func_layout)
        setupViews()
    }
}
