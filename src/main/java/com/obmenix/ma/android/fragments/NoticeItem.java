/*
 * Describes one notice card in a feed: a severity level, string-resource ids for the title, body
 * and an optional action label, a free-text extra, and an optional click listener. The static
 * factories build the fixed notices. The two get overloads map either a Retrofit response status
 * or a RetrofitException kind onto one of those notices, and handleHttpError refines HTTP failures
 * further. bind writes a notice into a row view, hiding the extra text and the action/divider pair
 * when they are absent. Equality and hashing cover only the displayed content, so the feed
 * position stored through setZeroBasedIndex does not affect them.
 */
package com.obmenix.ma.android.fragments;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obmenix.ma.android.MyApplication;
import com.obmenix.ma.android.R;
import com.obmenix.ma.android.net.retrofit.RetrofitException;
import com.obmenix.ma.android.objects.types.FeedItem;

import java.net.HttpURLConnection;

import retrofit2.Response;

import static com.obmenix.ma.android.fragments.NoticeItem.Level.*;

public class NoticeItem implements FeedItem {


  /**
   * Severity of a notice, pairing a color resource id with a class-name string such as
   * "alert-info". isSuccess treats INFORMATION and SUCCESS as non-errors and the other two levels
   * as errors.
   */
  public enum Level{
    INFORMATION(R.color.scf_alert_information, "alert-info"),
    SUCCESS(R.color.scf_alert_success,"alert-success"),
    WARNING(R.color.scf_alert_warning,"alert-warning"),
    DANGER(R.color.scf_alert_danger, "alert-danger");
    int backgroundColor;
    String webviewClass;

    Level(int backgroundColor, String webviewClass) {
      this.backgroundColor = backgroundColor;
      this.webviewClass = webviewClass;
    }

    public int backgroundColor(){
      return backgroundColor;
    }

    public String webviewClass(){
      return webviewClass;
    }
  }

  /*******************************************************************************
   **
   ***************************
   * Static Noticies
   ***************************
   **
   **/
  public static NoticeItem ACCEPTED() {
   // Every factory call builds a new instance, so a caller can set a listener or index on the
   // result without touching any other notice.
   return  new NoticeItem(WARNING, R.string.rpt_notice_accepted_title,R.string.rpt_notice_accepted_body);

  }
  public static NoticeItem COMMENT_ACCEPTED() {
    return  new NoticeItem(WARNING, R.string.rpt_notice_comment_accepted_title,R.string.rpt_notice_comment_accepted_body);
  }
  public static NoticeItem VOTE_REVOKED() {
    return  new NoticeItem(SUCCESS, R.string.rpt_notice_vote_revoked,R.string.rpt_notice_vote_revoked_body);
  }
  public static NoticeItem WATCH_SUCCESS() {
    return  new NoticeItem(SUCCESS, R.string.rpt_notice_following_success,R.string.rpt_notice_following_success);
  }
  public static NoticeItem CREATED() {
    return  new NoticeItem(SUCCESS, R.string.rpt_notice_created_title,R.string.rpt_notice_created_body);
  }
  public static NoticeItem VOTE() {
    return  new NoticeItem(SUCCESS, R.string.rpt_notice_vote_success,R.string.rpt_notice_vote_success);
  }
  public static NoticeItem FORBIDDEN() {
    return  new NoticeItem(WARNING, R.string.rpt_notice_forbidden_title,R.string.rpt_notice_forbidden_body);
  }

  public static NoticeItem NO_ISSUES() {
    // Among the fixed notices this is the only one with an action label, but its listener is null
    // here. A caller has to supply one through setListener for the action view to do anything.
    return  new NoticeItem(INFORMATION, R.string.feed_no_issues_title,R.string.feed_no_issues_body, R.string.feed_no_issues_button, "", null);
  }
  public static NoticeItem NO_COMMENTS() {
    return  new NoticeItem(INFORMATION, R.string.feed_no_comments_title,R.string.feed_no_comments_body);
  }

  public static NoticeItem DUPLICATE() {
    return  new NoticeItem(DANGER, R.string.rpt_notice_duplicate_title,R.string.rpt_notice_duplicate_body);
  }
  public static NoticeItem NETWORK_ERROR(){
    return new NoticeItem(DANGER, R.string.rpt_notice_network_error_title,R.string.rpt_notice_network_error_body);
  }
  public static NoticeItem PROTOCOL_ERROR(){
    return new NoticeItem(DANGER, R.string.rpt_notice_protocol_error_title,R.string.rpt_notice_protocol_error_body);
  }
  public static NoticeItem APP_ERROR(){
    return new NoticeItem(DANGER, R.string.rpt_notice_app_error_title,R.string.rpt_notice_app_error_body);

  }
  public static NoticeItem DECLINED(String errors) {
    // The errors text becomes the extra that bind shows under the body. Action id 0 keeps the
    // action view and divider hidden.
    return  new NoticeItem(DANGER, R.string.rpt_notice_declined_title, R.string.rpt_notice_declined_body, 0, errors, null);

  }
  public static NoticeItem HTTP_ERROR(String extra) {
    return  new NoticeItem(DANGER, R.string.rpt_notice_http_error_title,R.string.rpt_notice_http_error_body, 0,  extra, null);

  }

  /*******************************************************************************
   **
   ***************************
   * footprint
   ***************************
   **
   **/
  @SuppressWarnings("unused")

  private Level level;
  /**
   * Title, body and action are string resource ids, and 0 means unset. isEmpty checks for 0, and
   * bind uses a 0 action to hide the action view.
   */
  private int title;
  private int body;
  private String extra;
  private int action;
  private View.OnClickListener listener;
  /**
   * Feed position assigned through setZeroBasedIndex; it stays 0 until set.
   */
  private int index;

  /*******************************************************************************
   **
   ***************************
   * Constructors
   ***************************
   **
   **/

  public NoticeItem() {
    // Default notice: INFORMATION with no title, body, extra or action. isEmpty returns true for
    // it, and so for emptyNotice too.
    this(  INFORMATION, 0, 0 );
  }

  public NoticeItem(Level level,int title, int body) {
    this(  level,title,body,0,"",null);
  }

  public NoticeItem(Level level, int title, int body, int actionTitle, String extra, View.OnClickListener listener) {
    this.level  = level;
    this.title = title;
    this.body = body;
    this.action = actionTitle;
    // Replacing null with "" keeps extra non-null, which equals, hashCode, isEmpty and bind all
    // rely on when they call methods on it directly.
    this.extra = (extra==null) ? "" : extra;
    this.listener = listener;
  }

  public static NoticeItem emptyNotice(){
    return new NoticeItem();

  }



  /*******************************************************************************
   **
   ***************************
   * End  Constructors
   ***************************
   **
   **/


  /*******************************************************************************
   **
   ***************************
   * Interface Implementations
   ***************************
   **
   **/

  @SuppressWarnings("RedundantIfStatement")
  @Override public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    NoticeItem that = (NoticeItem) o;

    // listener and index are left out of equality and of the hash.
    if (!extra.equals(that.extra)) return false;
    if (action != that.action) return false;
    if (body != that.body) return false;
    if (title != that.title) return false;
    if (level != that.level) return false;

    return true;
  }

  @Override public int hashCode() {
    // Combines the same five fields that equals compares, so equal notices hash alike. For an
    // empty notice the title, body, extra and action terms are all 0, leaving result =
    // level.hashCode() before the last step, and the final value is 31 times that.
    int result = title;
    result = 31 * result + body;
    result = 31 * result + extra.hashCode();
    result = 31 * result + level.hashCode();
    result = 31 * result + action;
    return result;
  }

/*******************************************************************************
 **
 ***************************
 * end interface implementations
 ***************************
 **
 ***************************
 * Other Methods
 ***************************
 **
 **/

  public int getTitle() {        return title;      }
  public int getBody() {        return body;      }
  public int getAction() {        return action;      }
  public String getExtra() {        return extra;      }
  public Level getLevel() {        return level;      }

  /**
   * Level and listener are not checked, so a DANGER notice with no text still counts as empty.
   * NO_ISSUES is not empty because its action id is nonzero.
   */
  public boolean isEmpty() {
    return
            title == 0 &&
                    body == 0 &&
                    extra.isEmpty() &&
                    action == 0;
  }

  public boolean isSuccess() {
    // WARNING notices such as ACCEPTED and FORBIDDEN count as errors here, the same as DANGER
    // ones.
    return getLevel() == SUCCESS || getLevel() == INFORMATION;
  }

  public boolean isError(){
    return !isSuccess();
  }

  public View.OnClickListener getListener() {    return listener;  }
  public void setListener(View.OnClickListener listener) {    this.listener = listener;  }


  /*******************************************************************************
   **
   ***************************
   * Feed Interface
   ***************************
   **
   **/
  @Override public int getZeroBasedIndex() {
    return index;
  }

  @Override public void setZeroBasedIndex(int index) {
    this.index = index;
  }

/*******************************************************************************
 **
 ***************************
 * end FeedItem Interface
 ***************************
 **
 ***************************
 * Static / Factory Methods
 ***************************
 **
 **/

  public static NoticeItem  get(Response<?> response) {
    NoticeItem finalNotice = null;
    // Only 202, 201 and 204 are mapped. Any other status, including 200, leaves the result null,
    // so callers must check for null.
    switch(response.code()){
      case HttpURLConnection.HTTP_ACCEPTED:
        finalNotice = ACCEPTED();
        break;
      case HttpURLConnection.HTTP_CREATED:
        finalNotice = CREATED();
        break;
      case HttpURLConnection.HTTP_NO_CONTENT:
        finalNotice = VOTE_REVOKED();
        break;
    }//switch

    //noinspection UnnecessaryLocalVariable
    return finalNotice;

  }
  public static NoticeItem  get(RetrofitException exception) {
    NoticeItem finalNotice = null;
    // Maps each failure kind to a notice. Any kind other than the three listed falls through to
    // APP_ERROR, so this overload never returns null.
    switch(exception.getKind()){

      case NETWORK:
        finalNotice = NETWORK_ERROR();
        break;
      case HTTP:
        finalNotice = handleHttpError(exception);
        break;
      case CONVERSION:
        finalNotice = PROTOCOL_ERROR();
        break;
      default:
        finalNotice = APP_ERROR();
        break;
    }//switch

    //noinspection UnnecessaryLocalVariable

    return finalNotice;
  }

  @NonNull private static NoticeItem handleHttpError(RetrofitException e) {
    NoticeItem finalNotice;
    int httpStatusCode =  e.getResponse().code();
    // 403 becomes FORBIDDEN, 422 is split on the error body, and any other status gives a generic
    // notice carrying the code in its extra.
    switch(httpStatusCode){
      case HttpURLConnection.HTTP_FORBIDDEN:
        finalNotice  = FORBIDDEN();
        break;
      case 422:
        // A 422 whose error map holds a "duplicate" key becomes DUPLICATE. Otherwise the error's
        // toUL() text becomes the extra of a DECLINED notice.
        if (e.getError().errors.containsKey("duplicate")) {
          finalNotice  = DUPLICATE();
        }else{
          finalNotice = DECLINED(e.getError().toUL());
        }
        break;
      default:
        // Formats the status code into the rpt_notice_http_error_extra string through the
        // application instance; a 500 response, for example, yields that string with 500 filled
        // in.
        String noticeExtra = MyApplication.instance.getString(R.string.rpt_notice_http_error_extra, e.getResponse().code());
        finalNotice  = HTTP_ERROR(noticeExtra);

    }//switch
    return finalNotice;
  }

/*******************************************************************************
 **
 ***************************
 * end Static / Factory Methods
 ***************************
 **
 ***************************
 * Class Helpers
 ***************************
 **
 **/

@SuppressWarnings("WeakerAccess")
  public void bind(View v) {
  // Views are looked up on every call, so the same row view can be rebound to a different notice.
  TextView noticeTitle = ButterKnife.findById(v, R.id.notice_title);
    TextView noticeBodyTV = ButterKnife.findById(v, R.id.notice_body);
    TextView noticeActionTV = ButterKnife.findById(v, R.id.notice_action);



    TextView extraTV = ButterKnife.findById(v, R.id.notice_extra);
    View dividerv = ButterKnife.findById(v, R.id.notice_divider);

    noticeTitle.setText(getTitle());

    noticeBodyTV.setText(getBody());

    // Visibility is set in both branches because a reused row may still carry the state left by a
    // previous notice.
    if( getExtra().isEmpty() ) {
      extraTV.setVisibility(View.GONE);

    } else {
      extraTV.setText(getExtra());
      extraTV.setVisibility(View.VISIBLE);

    }
    if(getAction() != 0) {
      noticeActionTV.setText(getAction());
      // If the listener is null, the action label still shows but nothing handles the tap.
      noticeActionTV.setOnClickListener(listener);
      noticeActionTV.setVisibility(View.VISIBLE);
      dividerv.setVisibility(View.VISIBLE);
    }else{
      noticeActionTV.setVisibility(View.GONE);
      dividerv.setVisibility(View.GONE);

    }
    // Turns off the row's own enabled, focus and click states, so taps reach only the action view,
    // when it is shown.
    v.setEnabled(false);
    v.setFocusable(false);
    v.setClickable(false);

  }//bind()


}
