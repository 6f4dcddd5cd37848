/*
 * Shows a help screen whose topics come from a raw XML resource, filtered by the app's channel
 * types and by OEM feature flags, and opens the chosen topic as a bundled HTML page in a web view.
 * The topic list is built lazily the first time it is read, which is in setupListView. The adapter
 * and the item-click handler share that same list, so a clicked row's position maps straight to
 * its item. onCreate sets the layout before the title bar and list are set up, because both look
 * up views in it through findViewCached. The title bar also has back and feedback actions.
 */
package com.mm.android.phone.kotlin

import android.content.Intent
import android.os.Bundle
import android.sax.EndElementListener
import android.sax.EndTextElementListener
import android.sax.RootElement
import android.util.Xml
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import com.mm.android.MVSPROPlus.R
import com.mm.android.base.views.CommonWebViewActivity
import com.mm.android.base.views.WebViewActivity
import com.mm.android.direct.gdmssphone.ViewIds
import com.mm.android.mobilecommon.base.BaseActivity
import com.mm.android.mobilecommon.nosaas.oem.OEMMoudle
import com.mm.android.mobilecommon.utils.LogHelper
import app.deposit.country.AppUtils2
import app.manager.Providers
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.Locale
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.onClick
import org.jetbrains.anko.onItemClick
import org.jetbrains.anko.textResource

class UniHelpListActivity : BaseActivity() {

    /**
     * Holds only views that were found; a lookup that returns null is not stored, so it is tried
     * again next time.
     */
    val viewCache: MutableMap<Int, View> = LinkedHashMap()
    private var feedbackUrlCn = "https://mobile.cloud-service.example/feedback/feedback.jsp?lang=cn"
    private var feedbackUrl = "https://mobile.cloud-service.example/feedback/feedback.jsp"


    /**
     * Built on first access. The XML topics come first, in file order, then the door/alarm and FAQ
     * entries; OEM flags then remove some fixed-id topics. Because lazy is synchronized by
     * default, a parse failure rethrows on every access.
     */
    private val items: MutableList<HelpListItem> by lazy {
        val items: MutableList<HelpListItem> = ArrayList()
        val item = HelpListItem()
        // If this is null, the end-element listener adds nothing, so the list holds only the
        // entries added in code after parsing.
        val items2: Array<String>? = AppUtils2.getChannelTypes(this.baseContext)
        // SAX parsing works through callbacks: each child's text listener writes into the one
        // shared item, and the end of each item element decides whether a copy of it is kept.
        val root = RootElement("items")
        val item_de = root.getChild("item")
        // Items with a fixed id are always kept, the others only when their id is among the enabled functions
        item_de.setEndElementListener(EndElementListener {
            if (items2 != null) {
                var isadd = false
                if (item.id == "-1") {
                    isadd = true
                } else if (item.id == "-2") {
                    isadd = true
                } else if (item.id == "-3") {
                    isadd = true
                } else if (item.id == "-4") {
                    isadd = true
                } else if (item.id == "-5") {
                    isadd = true
                } else {
                    for (str in items2) {
                        if (str == item.id) {
                            isadd = true
                            break
                        }
                    }
                }
                if (!isadd) {
                    return@EndElementListener
                }
                // The copy is needed because the same item object is filled again for every
                // element; adding it directly would leave every entry pointing at the last parsed
                // values.
                items.add(item.copy())
            }
        })
        item_de.getChild("title").setEndTextElementListener(EndTextElementListener {
            // The resource name is resolved in this app's package; getIdentifier returns 0 when
            // nothing matches.
            item.titleID = resources.getIdentifier(it, null, this.baseContext.packageName)
        })
        item_de.getChild("id").setEndTextElementListener(EndTextElementListener {
            item.id = it
        })
        item_de.getChild("htmlFile").setEndTextElementListener(EndTextElementListener {
            item.helpFileName = it
        })
        try {
            Xml.parse(resources.openRawResource(R.raw.help_listitems), Xml.Encoding.UTF_8, root.contentHandler)
        } catch (e: Exception) {
            // Wrapping the error makes the first access to items throw, so the list is never used
            // half-built.
            throw RuntimeException(e)
        }

        // These ids are added in code, so they skip the channel-type filter that the XML items go
        // through.
        if (OEMMoudle.instance().isEnableDoorAlarm()) {
            items.add(HelpListItem("8", R.string.mian_menu_door, "help_Door.html"))
            items.add(HelpListItem("9", R.string.fun_alarm_box, "help_Alarm.html"))
        }
        items.add(HelpListItem("10", R.string.faq_text, "help_FAQ.html"))
        // Without cloud accounts, topics -3 and -4 are dropped. The removal is collected first and
        // applied after the loop, because removing while iterating would throw
        // ConcurrentModificationException. removeAll uses data-class equality, so any entry with
        // identical fields goes too.
        if (!OEMMoudle.instance().isNeedCloudAccount) {
            val hitms = mutableListOf<HelpListItem>()
            for (it in items) {
                if (it.id == "-3" || it.id == "-4") {
                    hitms.add(it)
                }
            }
            items.removeAll(hitms)
        }
        // Without cloud storage, only -3 is dropped; it may already be gone from the step above.
        if (!OEMMoudle.instance().isNeedCloudStorage()) {
            val hitms = mutableListOf<HelpListItem>()
            for (it in items) {
                if (it.id == "-3") {
                    hitms.add(it)
                }
            }
            items.removeAll(hitms)
        }
        if (OEMMoudle.instance().isCustomVersion()) {
            val hitms = mutableListOf<HelpListItem>()
            for (it in items) {
                if (it.id == "-2") {
                    hitms.add(it)
                }
            }
            items.removeAll(hitms)
        }

        items
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.listtree_fragment)
        setupTitleBar()
        setupListView()
    }

    private fun setupTitleBar() {

        val title = findViewCached(ViewIds.title_center) as TextView
        title.textResource = R.string.fun_help

        val leftImage = findViewCached(ViewIds.title_left_image) as ImageView
        leftImage.backgroundResource = R.drawable.title_back_btn_s
        // Closes this screen, returning to the previous one.
        leftImage.onClick {
            finish()
        }

        val rightImage = findViewCached(ViewIds.title_right_image) as ImageView
        rightImage.backgroundResource = R.drawable.common_nav_feedback
        rightImage.onClick {
            val intent = Intent(this, WebViewActivity::class.java)
            // Only the language code counts, so both zh-CN and zh-TW get the "cn" feedback URL.
            intent.putExtra("URL", if (Locale.getDefault().language == "zh") feedbackUrlCn else feedbackUrl)
            intent.putExtra("title_center", R.string.setting_feedback)
            goToActivity(intent)
        }

        val rightText = findViewCached(ViewIds.title_right_text) as TextView
        rightText.visibility = if (OEMMoudle.instance().isCustomVersion()) View.INVISIBLE else View.VISIBLE
        rightText.text = getString(R.string.setting_feedback)
        // Unlike the image button, this path starts CommonWebViewActivity for a result, with
        // request code 1 and the isFeedBack flag set.
        rightText.onClick {
            val language = Locale.getDefault().language
            val sourceWeb: String
            sourceWeb = when (language) {
                "zh" -> {
                    this.feedbackUrlCn
                }
                else -> {
                    this.feedbackUrl
                }
            }
            val intent = Intent()
            intent.putExtra("URL", sourceWeb)
            intent.putExtra("title_center", R.string.setting_feedback)
            intent.putExtra("isFeedBack", true)
            intent.setClass(rightText.context, CommonWebViewActivity::class.java)
            startActivityForResult(intent, 1)
        }

        val listView = findViewCached(ViewIds.list) as ListView
        listView.backgroundResource = R.color.color_common_all_page_bg
        // i is the row position. It indexes the same items list the adapter was given, so the
        // entries match as long as the list is not changed after the adapter is built.
        listView.onItemClick { adapterView, view, i, l ->
            LogHelper.d("blue", "i = $i", null)
            LogHelper.d("blue", "country = ${Locale.getDefault().language}", null)
            val intent = Intent(this@UniHelpListActivity, WebViewActivity::class.java)
            val language: String? = Locale.getDefault().language
            var assetpath = ""
            val iseasyviewer = "EasyViewerLite" == "DMSS" || "EasyViewerPlus" == "DMSS"
            // Chooses between the help and help_easyview asset trees; the language then picks the
            // subfolder.
            val iseasyview = iseasyviewer || Providers.getDMSSLocalDataProvider().isEasyViewerApp()
            // Some folder suffixes differ from the language code: "es" maps to html-sp and "nl" to
            // html-du. Any other language falls back to html-en.
            assetpath = if (language != null) {
                when (language) {
                    "zh" -> if (!iseasyview) "file:///android_asset/help/html-zh/" else "file:///android_asset/help_easyview/html-zh/"
                    "es" -> if (!iseasyview) "file:///android_asset/help/html-sp/" else "file:///android_asset/help_easyview/html-sp/"
                    "ja" -> if (!iseasyview) "file:///android_asset/help/html-ja/" else "file:///android_asset/help_easyview/html-ja/"
                    "nl" -> if (!iseasyview) "file:///android_asset/help/html-du/" else "file:///android_asset/help_easyview/html-du/"
                    "fr" -> if (!iseasyview) "file:///android_asset/help/html-fr/" else "file:///android_asset/help_easyview/html-fr/"
                    "hu" -> if (!iseasyview) "file:///android_asset/help/html-hu/" else "file:///android_asset/help_easyview/html-hu/"
                    "pl" -> if (!iseasyview) "file:///android_asset/help/html-pl/" else "file:///android_asset/help_easyview/html-pl/"
                    "de" -> if (!iseasyview) "file:///android_asset/help/html-de/" else "file:///android_asset/help_easyview/html-de/"
                    "bg" -> if (!iseasyview) "file:///android_asset/help/html-bg/" else "file:///android_asset/help_easyview/html-bg/"
                    "it" -> if (!iseasyview) "file:///android_asset/help/html-it/" else "file:///android_asset/help_easyview/html-it/"
                    "vi" -> if (!iseasyview) "file:///android_asset/help/html-vi/" else "file:///android_asset/help_easyview/html-vi/"
                    else -> if (!iseasyview) "file:///android_asset/help/html-en/" else "file:///android_asset/help_easyview/html-en/"
                }
            } else {
                if (!iseasyview) "file:///android_asset/help/html-en/" else "file:///android_asset/help_easyview/html-en/"
            }
            intent.putExtra("URL", assetpath + items[i].helpFileName)
            intent.putExtra("title_center", items[i].titleID)
            goToActivity(intent)
        }

    }


    private fun setupListView() {

        val listView = findViewCached(ViewIds.list) as ListView
        // Reading items here triggers the lazy parse, so any parse exception is thrown during
        // onCreate.
        listView.adapter = HelpListAdapter(items, layoutInflater)

    }

    /**
     * Maps each HelpListItem to one device_item row; it only reads the list it is given.
     */
    class HelpListAdapter(private val mData: List<HelpListItem>, private val mInflater: LayoutInflater) : BaseAdapter() {

        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
            // A new row is inflated on every call and convertView is never reused. Inflating with
            // a null parent means the root layout params from the XML are not applied.
            val view: View = mInflater.inflate(R.layout.device_item, null) as View
            val deviceItemId = view.findViewById(R.id.device_item_id) as TextView
            val deviceItemDesc = view.findViewById(R.id.device_item_desc) as TextView
            val deviceItemIcon = view.findViewById(R.id.device_icon) as ImageView
            val deviceNextArrow = view.findViewById(R.id.device_arrow) as ImageView
            val line = view.findViewById(R.id.line) as View
            view.backgroundResource = R.color.color_common_all_page_bg
            deviceItemIcon.visibility = View.GONE
            deviceNextArrow.visibility = View.VISIBLE
            deviceNextArrow.imageResource = R.drawable.common_body_next_n
            line.visibility = View.VISIBLE
            val item = mData[position]
            deviceItemId.text = item.id
            // If titleID is 0 because getIdentifier found no match, setting this text throws
            // Resources.NotFoundException.
            deviceItemDesc.textResource = item.titleID
            return view
        }

        override fun getItem(position: Int): Any {
            return mData[position]
        }

        override fun getItemId(position: Int): Long {
            // The position is used as the id, so ids are not stable if the list changes.
            return position.toLong()
        }

        override fun getCount(): Int {
            return mData.size
        }
    }

    /**
     * Looks the view up once and then serves it from viewCache; the list view is fetched in two
     * places but found only once.
     */
    fun findViewCached(id: Int): View? {
        var view = this.viewCache.get(id)
        if (view == null) {
            view = findViewById(id)
            if (view != null)
                viewCache.put(id, view)
        }
        return view
    }

    /**
     * Defaults let the parser start from an empty item. Because equals and copy compare and copy
     * all three fields, the copy-on-add and removeAll steps above rely on this.
     */
    data class HelpListItem(var id: String = "", var titleID: Int = 0, var helpFileName: String = "")

}
