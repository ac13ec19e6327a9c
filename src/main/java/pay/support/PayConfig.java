/*
 * Holds mutable screen dimensions, the main and backup API hosts, and the API URLs. The URL
 * constants are built from host once, when the class is initialised. Assigning a new host later
 * changes the host check in PayHttpClient.postWithBackup but not these URLs, while cdnHost is read
 * again on each backup retry.
 */
package pay.support;

public class PayConfig {
	public static int screenWidth = 1920;
	public static int screenHeight = 1080;
	public static String host = "pay.vendor.example";
	public static String cdnHost = "cdn.vendor.example";
	public static final String statUrl = "https://" + host + "/newapi/tj.php";
	public static final String indexUrl = "https://" + host + "/newapi/index.php";
	public static final String wxOrderQueryUrl = "https://" + host + "/newapi/wx/orderquery.php";
	public static final String alipayOrderQueryUrl = "https://" + host + "/newapi/alipay/orderquery.php";
	public static final String codePayUrl = "https://" + host + "/newapi/vpay/codepayapi.php";
	public static final String smsPayUrl = "https://" + host + "/newapi/vpay/smspayapi.php";
	public static final String channelUrl = "https://" + host + "/newapi/getchannel.php";
	public static final String complainUrl = "https://" + host + "/contact/checkcomplain.php";
}
