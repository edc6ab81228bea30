package core.ads.objects

/** One app of the more-apps list (ma.json), read by Gson. */
class MoreApp(
    val app: String,
    val title: String,
    val des_short: String,
    val txt_btn: String,
    val icon: String,
    val banner: String,
    val rate: Double,
    val index: Int
)
