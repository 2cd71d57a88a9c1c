/*
 * Shows the main screen: a list of art items read from a bundled JSON asset, with an "AD"
 * placeholder entry inserted after every three items, in a RecyclerView whose adapter also holds a
 * native-ad list filled later by the ad loader. A navigation drawer opens other screens, store
 * pages, an email form and a share sheet. It also hosts a daily-alarm switch whose checked state
 * combines a stored preference with the notification permission on Android 13 and later.
 * Notification permission is requested on the first options-item tap and on every switch toggle,
 * and the permission result refreshes the switch. onCreate builds the adapter before starting
 * native ad loads and assigns the menu and switch fields before reading them, since those
 * callbacks and updateDailyAlarmUi use these lateinit values.
 */
package com.sydatia.bible

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.CompoundButton
import android.widget.FrameLayout
import android.widget.Toast
import app.adapter.ArtAdapter
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SwitchCompat
import androidx.preference.PreferenceManager
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import base.BaseActivity
import com.sydatia.bible.free.R
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.google.gson.Gson
import app.binding.ActivityMainBinding
import model.ArtItem
import model.BibleInArtList
import util.AppStartChecker
import me.leolin.shortcutbadger.ShortcutBadger
import util.AssetUtil

@Suppress("DEPRECATION")
class MainActivity : BaseActivity<ActivityMainBinding>(ActivityMainBinding::inflate), ArtAdapter.OnItemClickListener {

    /**
     * Time of the last back press that started the exit window. Starting at 0 means the first
     * press is always later than 0 + 2000 and only shows the toast.
     */
    private var lastBackPressTime = 0L

    /**
     * Kept so the second back press can cancel the toast that the first press showed.
     */
    private var exitToast: Toast? = null

    /**
     * Enabled from creation and registered in onCreate, so every back press goes through
     * handleBackPress instead of closing the screen at once.
     */
    private val backPressCallback =
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                handleBackPress()
            }
        }

    private var artItems: MutableList<ArtItem> = mutableListOf()

    private val adUnitId = "YOUR_BANNER_AD_UNIT_ID"

    /**
     * Shared with the adapter by reference: onNativeAdLoaded appends to this same list, and
     * refreshAdapter redraws it. Every entry is destroyed in onDestroy.
     */
    private var nativeAds = mutableListOf<NativeAd>()

    /**
     * Number of native ads asked for in the single loadAds call.
     */
    private val nativeAdCount = 3

    private val adInterval = 3 // Ad exposure interval (Defines the period of content and advertising.)

    /**
     * With adInterval 3 this is 4, so list positions 3, 7, 11 and so on are ad slots. Both
     * insertAdPlaceholders and the adapter receive this value.
     */
    private val adCycleLength = adInterval + 1 // (Period of 1 ad + content set)

    // 알람 설정 요청 코드
    private val permissionRequestCode = 306

    /**
     * Assigned in setupRecyclerView. It must be set before any ad callback calls refreshAdapter.
     */
    lateinit var mAdapter: ArtAdapter

    lateinit var adLoader: AdLoader // AdLoader instance

    lateinit var mDrawerToggle: ActionBarDrawerToggle

    lateinit var dailySwitch: SwitchCompat

    lateinit var menu: Menu

    /**
     * Drawer item for the daily alarm. onCreate assigns it before updateDailyAlarmUi changes its
     * bell icon.
     */
    lateinit var menuItem: MenuItem

    var actionView: View? = null

    /**
     * Two presses within 2000 ms close the screen. A press that comes later than 2000 ms after the
     * stored time only restarts the window and shows the hint toast.
     */
    private fun handleBackPress() {
        // Example: a press at t and another at t + 1500 ms finishes the screen, but a second press
        // at t + 2500 ms only shows the toast again.
        if (System.currentTimeMillis() > lastBackPressTime + 2000) { // First Click
            lastBackPressTime = System.currentTimeMillis() // First Touch Time
            showBackPressToast() // 첫 번째 백 버튼 눌림에 대한 Toast 표시
        } else if (System.currentTimeMillis() <= lastBackPressTime + 2000) { // Second Click
            finish() // App exit
            exitToast!!.cancel()
        }
    }

    /**
     * Called from onOptionsItemSelected, so the permission request happens on the first
     * options-item tap, not at launch.
     */
    private fun checkFirstLaunch() {
        // 아래 preferences 클래스 값을 통해 N이면 이미 실행을 한 번 한 앱, Y면 처음 실행이라 판단 한다.
        val preferences = getPreferences(MODE_PRIVATE)
        // Uses this activity's own private preferences. A missing key reads as "Y", and any value
        // other than "N" counts as a first launch.
        val first = preferences.getString("KEY_FIRST_LAUNCH", "Y")

        if ("N" != first) {
            // 값 업데이트
            preferences.edit().putString("KEY_FIRST_LAUNCH", "N").apply()
            requestNotificationPermission()
        }
    }

    /**
     * Does nothing below Android 13 or when the permission is already granted. Otherwise the
     * answer comes back in onRequestPermissionsResult under permissionRequestCode.
     */
    private fun requestNotificationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            ContextCompat.checkSelfPermission(
                applicationContext,
                Manifest.permission.POST_NOTIFICATIONS
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            requestPermissions(arrayOf(Manifest.permission.POST_NOTIFICATIONS), permissionRequestCode)
        }
    }

    // Json to Kotlin class
    private fun loadBibleArtList(): MutableList<ArtItem> {
        // The asset's text is parsed by Gson into a BibleInArtList, and its list becomes the
        // mutable item list for the screen.
        return Gson().fromJson(
            AssetUtil.loadJson("json/bibleinart.json", this),
            BibleInArtList::class.java
        ).list
    }

    /**
     * Insert ad placeholders into the item list at regular intervals.
     *
     * e.g)
     * inputList = listOf(item1, item2, item3, item4, item5, item6)
     * outputList = listOf(item1, item2, item3, ad, item4, item5, item6, ad)
     */
    private fun insertAdPlaceholders(list: MutableList<ArtItem>): MutableList<ArtItem> {
        // Changes the given list in place and returns the same object. The loop limit is fixed
        // before any insert, so the growing list does not change how many passes run.
        val targetSize = list.size
        // Final size: one placeholder for each full group of adInterval items. For 6 items: 6 / 3
        // + 6 = 8.
        val count = (targetSize / adInterval) + list.size

        for (i in 0 until count) {
            // Indexes are checked after earlier inserts have shifted the list. For 6 items, i runs
            // 0 to 7: an "AD" goes in at 3 (size becomes 7), then at 7, which appends. The result
            // has 8 entries.
            if (i % adCycleLength == adInterval) {
                list.add(i, ArtItem("AD"))
            }
        }
        return list
    }

    /**
     * One request for nativeAdCount ads. Each loaded ad arrives through forNativeAd, and a failure
     * arrives through onAdFailedToLoad.
     */
    private fun loadNativeAds() {
        configureTestDevices()
        // The loader is built on each call and stored in the lateinit adLoader, which both
        // callbacks read.
        val adLoaderBuilder = AdLoader.Builder(this, "YOUR_NATIVE_AD_UNIT_ID")
            .forNativeAd { nativeAd: NativeAd -> onNativeAdLoaded(this, nativeAd) }
            .withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(error: LoadAdError) {
                    // A failed load still redraws the list, under the same adLoader.isLoading check used
                    // after a successful load.
                    if (!adLoader.isLoading) {
                        refreshAdapter()
                    }
                }
            })

        adLoader = adLoaderBuilder.build()
        adLoader.loadAds(AdRequest.Builder().build(), nativeAdCount)
    }

    private fun onNativeAdLoaded(
        activity: MainActivity,
        nativeAd: NativeAd
    ) {
        // nativeAds is the list passed to ArtAdapter in setupRecyclerView. The add is followed by
        // a redraw only when adLoader.isLoading is false.
        activity.nativeAds.add(nativeAd)
        if (!activity.adLoader.isLoading) {
            activity.refreshAdapter()
        }
    }

    /**
     * Opens the detail screen, with the tapped item passed as the "artDetail" extra.
     */
    override fun onItemClick(artItem: ArtItem) {
        val intent = Intent(this, BibleArtDetailActivity::class.java)
        intent.putExtra("artDetail", artItem)
        startActivity(intent)
    }

    /**
     * Redraws the whole list so that ads added to nativeAds can show in their slots.
     */
    fun refreshAdapter() {
        mAdapter.notifyDataSetChanged()
    }

    private fun openJafeelTimeWebView() {
        startActivity(Intent(this, JafeelTimeWebViewActivity::class.java))
    }

    /**
     * The permission request runs on every toggle, in either direction, and does nothing when the
     * permission is already granted or the device is below Android 13.
     */
    private fun onDailyAlarmToggled(
        button: CompoundButton,
        isChecked: Boolean
    ) {
        requestNotificationPermission()
        if (isChecked) {
            PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean("IsReceiveDaily", true).apply()
            binding.navigationView.menu.findItem(R.id.daliy_alarm)
                .setIcon(R.drawable.ic_turn_on_bell)
        } else {
            // Turning the switch off stores false and then rereads it through updateDailyAlarmUi,
            // which sets the switch off and shows the off bell.
            PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean("IsReceiveDaily", false).apply()
            updateDailyAlarmUi()
            binding.navigationView.menu.findItem(R.id.daliy_alarm)
                .setIcon(R.drawable.ic_turn_off_bell)
        }
    }

    /**
     * The stored flag defaults to true. On Android 13 and later, the switch is on only when the
     * flag is true and the permission is granted. Example: flag true but permission denied gives
     * the switch off and the "on" bell icon, because the icon follows the flag alone.
     */
    private fun updateDailyAlarmUi() {
        var isReceiveDaily = PreferenceManager.getDefaultSharedPreferences(this).getBoolean("IsReceiveDaily", true)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // After onCreate attaches the listener, a change to isChecked here also fires
            // onDailyAlarmToggled.
            dailySwitch.isChecked =
                ContextCompat.checkSelfPermission(
                    applicationContext,
                    Manifest.permission.POST_NOTIFICATIONS
                ) == PackageManager.PERMISSION_GRANTED && isReceiveDaily
        } else {
            dailySwitch.isChecked = isReceiveDaily
        }
        if (isReceiveDaily) {
            menuItem.setIcon(R.drawable.ic_turn_on_bell)
        } else {
            menuItem.setIcon(R.drawable.ic_turn_off_bell)
        }
    }

    private fun setupNavigationListener() {
        // Each branch starts a screen, dialog or intent for the chosen drawer item. Ids without a
        // branch do nothing.
        binding.navigationView.setNavigationItemSelectedListener { menuItem ->
            when (menuItem.itemId) {
                R.id.bible_old -> {
                    val intent = Intent(
                        this@MainActivity,
                        BibleOldListActivity::class.java
                    )
                    startActivity(intent)
                }

                R.id.bible_new -> {
                    val intent = Intent(
                        this@MainActivity,
                        BibleNewListActivity::class.java
                    )
                    startActivity(intent)
                }

                R.id.rmd01 -> { // 명화속신화
                    AlertDialog.Builder(this@MainActivity)
                        .setTitle(getString(R.string.menu_paid_alert_title))
                        .setMessage("'명화속신화'를 설치하기 위해서는 구글 플레이로 이동해야 합니다.")
                        .setPositiveButton(
                            "바로가기"
                        ) { dialog, which ->
                            openMythAppStore(
                                this@MainActivity,
                                dialog,
                                which
                            )
                        }
                        .setNegativeButton(
                            "다음에"
                        ) { dialog, which -> dismissLaterRmd01(dialog, which) }
                        .create()
                        .show()
                }

                R.id.rmd02 -> { // 서양미술사
                    AlertDialog.Builder(this@MainActivity)
                        .setTitle(getString(R.string.menu_paid_alert_title))
                        .setMessage("'서양미술사'를 설치하기 위해서는 구글 플레이로 이동해야 합니다.")
                        .setPositiveButton(
                            "바로가기"
                        ) { dialog, which ->
                            openHistoryOfArtAppStore(
                                this@MainActivity,
                                dialog,
                                which
                            )
                        }
                        .setNegativeButton(
                            "다음에"
                        ) { dialog, which -> dismissLaterRmd02(dialog, which) }
                        .create()
                        .show()
                }

                R.id.alarm_setting -> {
                    showAlarmSettingDialog()
                }

                R.id.time_setting -> {
                    val alarmTimeSettingIntent = Intent(
                        this@MainActivity,
                        AlarmTimeSettingActivity::class.java
                    )
                    startActivity(alarmTimeSettingIntent)
                }

                R.id.jafeeltime -> openJafeelTimeWebView()

                R.id.paid -> { // 유료 앱 설치
                    AlertDialog.Builder(this@MainActivity)
                        .setTitle(getString(R.string.menu_paid_alert_title))
                        .setMessage(getString(R.string.menu_paid_alter_message))
                        .setPositiveButton(
                            "바로가기"
                        ) { dialog, which ->
                            openPaidAppStore(
                                this@MainActivity,
                                dialog,
                                which
                            )
                        }
                        .setNegativeButton(
                            "다음에"
                        ) { dialog, which -> dismissLaterPaid(dialog, which) }
                        .create()
                        .show()
                }

                R.id.email -> {
                    val email = Intent(Intent.ACTION_SEND)
                    // This type is replaced by "message/rfc822" below, before the intent is
                    // started.
                    email.setType("plain/Text")
                    val address = arrayOf("support@developer.example")
                    email.putExtra(Intent.EXTRA_EMAIL, address)
                    email.putExtra(
                        Intent.EXTRA_SUBJECT,
                        "<'" + getString(R.string.app_name) + "' 오류 신고>"
                    )
                    email.putExtra(
                        Intent.EXTRA_TEXT, "앱 버전 (AppVersion):1.0.9\n" +
                                "기기명 (Device):" + Build.MODEL + "\n" +
                                "안드로이드 OS (Android OS):" + Build.VERSION.RELEASE + "\n" +
                                "내용 (Content):\n"
                    )
                    email.setType("message/rfc822")
                    // With no app able to handle the send intent, a short toast is shown instead
                    // of throwing.
                    try {
                        startActivity(email)
                    } catch (anfe: ActivityNotFoundException) {
                        Toast.makeText(this@MainActivity, "이메일 앱이 필요합니다.", Toast.LENGTH_SHORT).show()
                    }
                }

                R.id.share -> {
                    // A launch intent exists only if the target package is installed. If it is, a
                    // plain-text message with this app's store link is sent only to that package.
                    // If not, a dialog offers its store page.
                    if (packageManager.getLaunchIntentForPackage("com.kakao.talk") != null) {
                        val sendIntent = Intent()
                        sendIntent.setAction(Intent.ACTION_SEND)
                        sendIntent.setType("text/plain")
                        sendIntent.setPackage("com.kakao.talk")
                        sendIntent.putExtra(Intent.EXTRA_SUBJECT, "명화로 보는 성경 \n")
                        sendIntent.putExtra(
                            Intent.EXTRA_TEXT,
                            "\n세계 명화로 살펴보는 성경.\n\nhttps://play.google.com/store/apps/details?id=" + packageName
                        )
                        startActivity(Intent.createChooser(sendIntent, "공유"))
                    } else {
                        AlertDialog.Builder(this@MainActivity)
                            .setMessage("카카오톡 설치가 필요합니다.")
                            .setPositiveButton(
                                "설치"
                            ) { dialog, which ->
                                openSnsStore(
                                    "com.kakao.talk",
                                    this@MainActivity,
                                    dialog,
                                    which
                                )
                            }
                            .create()
                            .show()
                    }
                }

                else -> {}
            }
            // Returning false means the tapped item is not shown as the selected drawer item.
            false
        }
    }

    private fun openSnsStore(
        snsName: String,
        activity: MainActivity,
        dialog: DialogInterface,
        which: Int
    ) {
        // Tries the store app's market: link first. If no activity can open it, the https store
        // page in a browser is used instead.
        val uri: Uri = Uri.parse("market://details?id=$snsName")
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, uri))
        } catch (anfe: ActivityNotFoundException) {
            activity.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=$snsName")
                )
            )
        }
    }

    private fun openPaidAppStore(
        activity: MainActivity,
        dialog: DialogInterface,
        which: Int
    ) {
        // Same market-then-https order as openSnsStore, with a fixed package id.
        val uri: Uri = Uri.parse("market://details?id=com.sydatia.bible.paid")
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, uri))
        } catch (anfe: ActivityNotFoundException) {
            activity.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=com.sydatia.bible.paid")
                )
            )
        }
    }

    private fun dismissLaterPaid(dialog: DialogInterface, which: Int) {
    }

    private fun openMythAppStore(
        activity: MainActivity,
        dialog: DialogInterface,
        which: Int
    ) {
        // Same market-then-https order, for the package id in the URI.
        val uri: Uri = Uri.parse("market://details?id=com.sydatia.myth.free")
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, uri))
        } catch (anfe: ActivityNotFoundException) {
            activity.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=com.sydatia.myth.free")
                )
            )
        }
    }

    private fun dismissLaterRmd01(dialog: DialogInterface, which: Int) {
    }

    private fun openHistoryOfArtAppStore(
        activity: MainActivity,
        dialog: DialogInterface,
        which: Int
    ) {
        // Same market-then-https order, for the package id in the URI.
        val uri: Uri = Uri.parse("market://details?id=com.sydatia.histroyofart.free")
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, uri))
        } catch (anfe: ActivityNotFoundException) {
            activity.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=com.sydatia.histroyofart.free")
                )
            )
        }
    }

    private fun dismissLaterRmd02(dialog: DialogInterface, which: Int) {
    }

    private fun setupRecyclerView(
        artItems: MutableList<ArtItem>,
        nativeAds: MutableList<NativeAd>
    ) {
        // The adapter receives the item list and the native-ad list by reference, along with
        // adCycleLength, the same spacing insertAdPlaceholders used.
        mAdapter = ArtAdapter(this, artItems, nativeAds, adCycleLength)
        mAdapter.setOnItemClickListener(this)

        val recyclerView: RecyclerView = binding.mainRecyclerView
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = mAdapter
    }

    /**
     * Reached from the alarm_setting drawer item, which onCreate shows only on Android 13 and
     * later.
     */
    private fun showAlarmSettingDialog() {
        AlertDialog.Builder(this)
            .setTitle("알림 설정 이동")
            .setMessage("알림 설정을 허용하기 위해서는 애플리케이션 설정 정보로 이동해야 합니다.")
            .setPositiveButton(
                "바로가기"
            ) { dialog, which -> openAppSettings(this, dialog, which) }
            .setNegativeButton(
                "다음에"
            ) { dialog, which -> dismissLaterAlarm(dialog, which) }
            .create()
            .show()
    }

    private fun openAppSettings(activity: MainActivity, dialog: DialogInterface, which: Int) {
        // The "package:" URI opens this app's own details page in system settings, where
        // notifications can be allowed.
        val intent: Intent =
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                .setData(Uri.parse("package:" + activity.getPackageName()))
        activity.startActivity(intent)
    }

    private fun dismissLaterAlarm(dialog: DialogInterface, which: Int) {
    }

    private fun showBackPressToast() {
        // The new toast is stored in exitToast so the second press can cancel it.
        exitToast = Toast.makeText(
            this,
            "'뒤로'버튼을 한번 더 누르시면 종료됩니다.", Toast.LENGTH_SHORT
        )
        exitToast!!.show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setLightSystemBars, and later loadInterstitialAd and loadBannerAd, are called through
        // BaseActivity, which also supplies binding.
        setLightSystemBars()

        // Brings the drawer's navigation view to the front so it draws above the other children in
        // the layout.
        binding.navigationView.bringToFront()

        mDrawerToggle = ActionBarDrawerToggle(
            this,
            binding.drawerLayout,
            R.string.app_name, R.string.app_name
        )

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setTitle(getString(R.string.app_name))
        // Syncs the toggle indicator with the drawer state before listening for drawer events.
        mDrawerToggle.syncState()
        binding.drawerLayout.addDrawerListener(mDrawerToggle)

        // Json to list
        artItems = loadBibleArtList()
        // Placeholders go in before the adapter is built, so the adapter's first layout already
        // has the ad slots.
        artItems = insertAdPlaceholders(artItems)

        // The adapter must exist before loadNativeAds, because its callbacks call refreshAdapter
        // on the lateinit mAdapter.
        setupRecyclerView(artItems, nativeAds)
        // NativeAds 기구 생성 요청
        loadNativeAds()
        menu = binding.navigationView.menu
        val menuDailyAlarm = menu.findItem(R.id.daliy_alarm)
        menuItem = menuDailyAlarm
        actionView = menuItem.getActionView()
        // The switch sits inside the action view of the daily-alarm menu item, so that view must
        // already be inflated for findViewById to work.
        dailySwitch = actionView!!.findViewById(R.id.dailyAlarmSwitch)

        // Sets the switch before the listener below is attached, so this first update does not
        // trigger a toggle or a permission request.
        updateDailyAlarmUi()
        dailySwitch.setOnCheckedChangeListener { button: CompoundButton, isChecked: Boolean ->
            onDailyAlarmToggled(
                button,
                isChecked
            )
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            menu.findItem(R.id.alarm_setting).setVisible(true)
        }
        setupNavigationListener()

        AppStartChecker(this).check()
        ShortcutBadger.removeCount(this)
        AlarmReceiver.scheduleAlarm(0)
        menu.findItem(R.id.paid).setVisible(true)
        loadInterstitialAd("YOUR_INTERSTITIAL_AD_UNIT_ID")
        val frame: FrameLayout = binding.adViewContainer
        loadBannerAd(this, frame, adUnitId)
        // Bound to this activity's lifecycle, so the callback is removed when the activity is
        // destroyed.
        getOnBackPressedDispatcher().addCallback(this, backPressCallback)
    }

    override fun onDestroy() {
        // Destroys every native ad in the shared list before the activity is torn down.
        nativeAds.forEach { it.destroy() }
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Runs on every options item, including the drawer's home button. After the first run the
        // stored "N" skips the request.
        checkFirstLaunch()
        // The toggle opens or closes the drawer for the home button. Its result is ignored, and
        // super's result is returned for all items.
        mDrawerToggle.onOptionsItemSelected(item)
        return super.onOptionsItemSelected(item)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the notification request started by requestNotificationPermission is handled here.
        if (requestCode == permissionRequestCode) {
            // An empty result array, as when the request is interrupted, takes the denied branch.
            // Both branches refresh the switch and icon from the new permission state.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                updateDailyAlarmUi()
                showToast(this, "알림 허용")
            } else {
                updateDailyAlarmUi()
                showToast(this, "알림 비허용 '애플리케이션 설정 > 알림 허용' 수정 후 사용할 수 있습니다.")
            }
        }
    }
}
