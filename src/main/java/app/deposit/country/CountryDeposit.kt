/*
 * Decides whether the selected country supports deposit and stores that flag in SPUtils.
 * checkDepositSupport gates on the app version, then updateDepositSupport loads a list of deposit
 * country names from an asset JSON and a list of country maps from an XML resource. Each load runs
 * on ThreadPool, but the caller blocks on FutureTask.get, so both loads finish in turn before the
 * flag is written. The selected country name is turned into a full name through the maps, then
 * checked against the deposit list.
 */
package app.deposit.country

import android.content.Context
import android.os.Build
import androidx.annotation.RequiresApi
import com.mm.android.MVSPROPlus.R
import com.mm.android.mobilecommon.base.ThreadPool
import com.mm.android.mobilecommon.utils.FileUtils
import com.mm.android.mobilecommon.utils.SPUtils
import java.io.IOException
import java.util.HashMap
import java.util.concurrent.Callable
import java.util.concurrent.ExecutionException
import java.util.concurrent.FutureTask
import org.json.JSONArray
import org.json.JSONException
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

class CountryDeposit {

    companion object {

        /**
         * A failed lookup yields 0, which fails the version check in checkDepositSupport, so
         * nothing is stored.
         */
        private fun getVersionCode(context: Context): Int {
            try {
                val manager = context.packageManager
                val info = manager.getPackageInfo(context.packageName, 0)
                return info.versionCode
            } catch (e: Exception) {
                return 0
            }
        }

        @RequiresApi(Build.VERSION_CODES.N)
        private fun updateDepositSupport(context: Context) {
            val countrySimpleName = CountryUtils.getSelectCountrySimpleName(context)
            val depositFuture = FutureTask(Callable { loadDepositCountries(context) })
            ThreadPool.submit(depositFuture)
            try {
                val depositList = depositFuture.get()
                val countries = getCountryMaps(context)

                // If no map matches, the short name itself is checked against the deposit list.
                var fullName = countrySimpleName
                var flag = false
                for (map in countries) {
                    for ((key, value) in map) {
                        // Each map holds one entry, with the item's name attribute as key and its
                        // text as value. A match on the value takes that entry's key as fullName,
                        // and the flag stops the outer loop at the first match.
                        if (value == countrySimpleName) {
                            fullName = key
                            flag = true
                        }
                    }
                    if (flag) break
                }

                val isSupport = depositList.contains(fullName)
                // On ExecutionException or InterruptedException this write is skipped and any
                // earlier stored value stays.
                SPUtils.put("select_country_support_deposit", "is_support_deposit", isSupport)
            } catch (e: ExecutionException) {
                e.printStackTrace()
            } catch (e: InterruptedException) {
                e.printStackTrace()
            }
        }

        /**
         * Walks the XML events; each item start tag yields a one-entry map from name attribute to
         * text. nextText leaves the parser on the end tag, and next then moves past it. On a parse
         * or IO error the maps read so far are returned, and the parser is always closed.
         */
        private fun loadCountryMaps(context: Context): List<Map<String, String>> {
            val countries = mutableListOf<Map<String, String>>()
            val parser = context.resources.getXml(R.xml.fullname_countries)
            try {
                while (parser.eventType != XmlPullParser.END_DOCUMENT) {
                    if (parser.eventType == XmlPullParser.START_TAG && parser.name == "item") {
                        val map = HashMap<String, String>()
                        val abbreviation = parser.getAttributeValue(null, "name")
                        val fullName = parser.nextText()
                        map[abbreviation] = fullName
                        countries.add(map)
                    }
                    parser.next()
                }
            } catch (e: XmlPullParserException) {
                e.printStackTrace()
            } catch (e: IOException) {
                e.printStackTrace()
            } finally {
                parser.close()
            }
            return countries
        }

        /**
         * Collects the FullName string of each array object. A JSONException stops at the failing
         * entry but keeps the earlier names.
         */
        private fun loadDepositCountries(context: Context): List<String> {
            val jsonStr = FileUtils.readAssetFile(context, "depositCountry.json")
            val depositCountries = mutableListOf<String>()
            try {
                val jsonArray = JSONArray(jsonStr)
                for (i in 0 until jsonArray.length()) {
                    val item = jsonArray.getJSONObject(i)
                    val fullName = item.getString("FullName")
                    depositCountries.add(fullName)
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            return depositCountries
        }

        /**
         * Blocks the caller until the pool finishes; an error thrown inside the load comes back
         * wrapped in ExecutionException.
         */
        @Throws(InterruptedException::class, ExecutionException::class)
        fun getCountryMaps(context: Context): List<Map<String, String>> {
            val countryFuture = FutureTask(Callable { loadCountryMaps(context) })
            ThreadPool.submit(countryFuture)
            return countryFuture.get()
        }

        fun checkDepositSupport(context: Context) {
            val versionCode = getVersionCode(context)
            // For example, version 172 or a failed lookup (0) skips the update, while 173 runs it.
            if (versionCode >= 173) {
                updateDepositSupport(context)
            }
        }
    }
}
