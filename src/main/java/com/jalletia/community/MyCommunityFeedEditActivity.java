/*
 * Composes a new feed post for one topic, with a title, body text and images. onCreate reads the
 * topic id and name from the intent extras, shows a FeedComposeView and adds a finish button.
 * Before each key event it tells the base activity whether to confirm exit, based on hasContent.
 * EditView keeps an image list in which a placeholder string stands for the add-image tile, and it
 * collects input into a FeedDraft that a PostValidator checks. UploadTask uploads a feed's local
 * images off the main thread, swaps in the uploaded items and then posts the feed.
 */
package com.jalletia.community;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageButton;

import com.jalletia.activity.MyDoubleKeyBackActivity;
import com.jalletia.util.AppUtils;
import com.jalletia.util.MyLinearLayout;
import com.jalletia.util.PhotoHelper;
import com.jalletia.util.R;
import com.jalletia.util.StringUtils;
import com.jalletia.util.ToastHelper;
import com.jalletia.util.UMEmojiBorad;
import com.jalletia.util.UMEmojiEditText;
import com.umeng.comm.core.CommunitySDK;
import com.umeng.comm.core.beans.CommConfig;
import com.umeng.comm.core.beans.CommUser;
import com.umeng.comm.core.beans.FeedItem;
import com.umeng.comm.core.beans.ImageItem;
import com.umeng.comm.core.beans.Topic;
import com.umeng.comm.core.constants.Constants;
import com.umeng.comm.core.image.ImageUploader;
import com.umeng.comm.core.imagepicker.ImagePicker;
import com.umeng.comm.core.impl.CommunityFactory;
import com.umeng.comm.core.sdkmanager.ImagePickerManager;
import com.umeng.comm.core.sdkmanager.ImageUploaderManager;
import com.umeng.comm.core.utils.DeviceUtils;

import java.util.ArrayList;
import java.util.List;

public class MyCommunityFeedEditActivity extends MyDoubleKeyBackActivity {

	public final static int REQUEST_CODE = 1;
	CommunitySDK sdk;
	String topicId;
	String topicName;
	FeedComposeView composeView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//
		setExitHint("再按一次退出编辑页");
		sdk = CommunityFactory.getCommSDK(this);
		Bundle b = this.getIntent().getExtras();
		topicId = b.getString(AppUtils.getString(R.string.id));
		// The topic name arrives under the type key.
		topicName = b.getString(AppUtils.getString(R.string.type));
		// 主体
		composeView = new FeedComposeView(this);
		setContentView(composeView);
		// 添加右上的菜单按钮
		addMenuButton(R.drawable.finish, new FinishClickListener(this));
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The compose view handles picker and camera results before the base class sees them.
		composeView.handleActivityResult(requestCode, resultCode, data);
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// Exit confirmation is refreshed before each key event, so the double-press exit hint
		// depends on whether anything has been entered.
		setExitConfirm(composeView.hasContent());
		return super.dispatchKeyEvent(event);
	}

	/**
	 * Subclasses supply onUploadStart and onUploadFinished; the task calls onUploadFinished itself
	 * only with false, when the upload fails.
	 */
	abstract class UploadTask extends
			AsyncTask<Void, Integer, Boolean> {

		ImageUploader uploader;
		FeedItem feed;
		List<ImageItem> uploadedImages;

		public UploadTask(FeedItem feed) {
			uploader = ImageUploaderManager.getInstance().getCurrentSDK();
			uploadedImages = new ArrayList<ImageItem>();
			this.feed = feed;
		}

		@Override
		protected void onPreExecute() {
			// 上传开始
			this.onUploadStart();
		}

		private List<String> toLocalPaths(List<ImageItem> urls) {
			List<String> list = new ArrayList<String>(urls.size());
			for (ImageItem item : urls) {
				// Each item's originImageUrl is parsed as a URI and only its path is kept, e.g. a
				// file URI becomes the plain file path handed to the uploader.
				Uri uri = Uri.parse(item.originImageUrl);
				list.add(uri.getPath());
			}
			return list;
		}

		private boolean uploadAll(List<ImageItem> urls) {
			boolean ok = false;
			if (DeviceUtils.isNetworkAvailable(MyCommunityFeedEditActivity.this)) {
				List<String> localPaths = toLocalPaths(urls);
				uploadedImages = uploader.upload(localPaths);
				// Success needs one uploaded item per local image, e.g. three images with two
				// results gives false; without network nothing is uploaded and ok stays false.
				ok = urls.size() == uploadedImages.size();
			}
			return ok;
		}

		@Override
		protected Boolean doInBackground(Void... params) {
			// 上传图片
			return uploadAll(feed.imageUrls);
		}

		@Override
		protected void onPostExecute(Boolean result) {
			if (result) {
				// 发表文章
				feed.imageUrls.clear();
				feed.imageUrls.addAll(uploadedImages);
				sdk.postFeed(feed, new FeedPostListener(this));
			} else {
				// Upload failure ends here without posting.
				onUploadFinished(false);
			}
		}

		public abstract void onUploadStart();

		public abstract void onUploadFinished(boolean isOk);
	}

	public static class EditView extends MyLinearLayout {
		Activity activity;
		ImageButton emojiButton;
		ImageButton takePhotoButton;
		ImageButton pickPhotoButton;
		GridView imageGrid;
		com.umeng.comm.ui.adapters.u_2 imageAdapter;
		UMEmojiEditText contentInput;
		UMEmojiEditText titleInput;

		UMEmojiBorad emojiBoard;
		/**
		 * Set through setUploading; while it is true, submitPost does nothing.
		 */
		boolean uploading = false;
		View progressBar;
		PhotoHelper photoHelper;

		public EditView(Activity context) {
			super(context);
			activity = context;
			photoHelper = new PhotoHelper(activity);
			inflateLayout(R.layout.my_community_feed_edit);

			emojiBoard = (UMEmojiBorad) findViewById(R.id.emoji_board);
			progressBar = this.findViewById(R.id.post_feed_progress_bar);

			//
			EditTextWatcher textWatcher = new EditTextWatcher(this);
			// 标题
			titleInput = (UMEmojiEditText) findViewById(R.id.title);
			titleInput.addTextWatcher(textWatcher);
			titleInput.setOnFocusChangeListener(new TitleFocusListener(this));
			// 内容
			contentInput = (UMEmojiEditText) findViewById(R.id.content);
			contentInput.addTextWatcher(textWatcher);
			contentInput.setOnFocusChangeListener(new ContentFocusListener(this));
			emojiButton = (ImageButton) findViewById(R.id.emoji);
			emojiButton.setOnClickListener(new EmojiClickListener(this));
			//
			takePhotoButton = (ImageButton) findViewById(R.id.take_photo);
			takePhotoButton.setOnClickListener(new TakePhotoClickListener(this));
			//

			pickPhotoButton = (ImageButton) findViewById(R.id.pick_photo);
			pickPhotoButton.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					launchImagePicker();
				}
			});
			// 图片显示
			imageAdapter = new com.umeng.comm.ui.adapters.u_2(getContext());
			// 添加一张图片用作选择照片用
			imageAdapter.d().add("add_image_path_sample");
			// From here on the placeholder string sits in the adapter's list beside real paths and
			// is removed before real images are collected.
			imageGrid = (GridView) findViewById(R.id.image_grid_view);
			imageGrid.setSelector(AppUtils.getDrawable(R.drawable.transparent));
			imageGrid.setAdapter(imageAdapter);
			imageGrid.setOnItemClickListener(new ImageGridClickListener(this));
		}

		public boolean hasContent() {
			boolean hasContent = !StringUtils.isEmpty(titleInput
					.getText()
					.toString());
			hasContent = hasContent
					|| !StringUtils.isEmpty(contentInput
							.getText()
							.toString());
			// 或者至少有一张图片才允许提示退出
			hasContent = hasContent || imageAdapter.getCount() > 1;
			return hasContent;
		}

		private void launchImagePicker() {
			ImagePicker imagePicker = ImagePickerManager
					.getInstance().getCurrentSDK();
			// The current adapter list, placeholder included, goes to the picker as the exclude
			// list.
			ArrayList<String> exclude = (ArrayList<String>) imageAdapter
					.d();
			imagePicker.jumpToPickImagesPage(activity, exclude);
		}

		public void setImages(List<String> paths) {
			imageAdapter.d().clear();
			// The placeholder is appended to the picked list itself before the list reaches the
			// adapter, and only when fewer than nine paths were picked.
			addPlaceholder(paths);
			imageAdapter.b(paths);
		}

		protected void addCapturedPhoto(int requestCode) {
			// Called for every successful result; it acts only on this request code and otherwise
			// does nothing.
			if (requestCode == 123) {
				// 返回照片
				String photo = photoHelper.getPhotoPath();
				List<String> images = imageAdapter
						.d();
				// 先拿出占位图片
				images.remove("add_image_path_sample");
				// The placeholder is removed first so the check counts real photos only, e.g.
				// eight photos take the new one and reach nine with no placeholder, while nine
				// photos trigger the overflow toast.
				if (images.size() < 9) {
					images.add(photo);
					addPlaceholder(images);
				} else {
					ToastHelper
							.show(getContext(),
									AppUtils.getString(R.string.umeng_comm_image_overflow));
				}
				imageAdapter.notifyDataSetChanged();
			}
		}

		/**
		 * 描述：添加占位图片
		 */
		private void addPlaceholder(List<String> paths) {
			// Nine is the cap: at nine paths the add tile is left out.
			if (paths.size() < 9) {
				paths.add("add_image_path_sample");
			}
		}

		/**
		 * Runs after a failed validation, because collectDraft has already taken the placeholder
		 * out; it is put back only while fewer than nine items remain.
		 */
		private void ensurePlaceholder() {
			// 发表失败，放回占位符
			if (imageAdapter.getCount() < 9) {
				// 添加占位符
				imageAdapter
						.c("add_image_path_sample");
			}

		}

		public void submitPost(PostValidator validator) {
			// Ignored while an upload runs or when no validator is given.
			if (uploading || validator == null)
				return;
			//
			FeedDraft draft = collectDraft();
			// collectDraft removes the placeholder from the adapter even when the draft passes; on
			// a passing draft only the keyboards are hidden here.
			if (validator.validate(draft)) {
				AppUtils.hideKeyboard(titleInput);
				AppUtils.hideKeyboard(contentInput);
			} else {
				ensurePlaceholder();
			}

		}

		void setUploading(boolean uploading) {
			// The progress bar is shown exactly while uploading is true.
			AppUtils.setGone(progressBar, !uploading);
			this.uploading = uploading;
		}

		public void handleActivityResult(int requestCode, int resultCode,
				Intent data) {
			// Only RESULT_OK results are handled; cancelled picks or photos change nothing.
			if (resultCode == Activity.RESULT_OK) {
				if (requestCode == Constants.PICK_IMAGE_REQ_CODE) {
					if (data != null && data.getExtras() != null) {
						ImagePicker imagePicker = ImagePickerManager
								.getInstance().getCurrentSDK();
						List<String> pickImages = imagePicker
								.parsePickedImageList(data);
						// A picked list replaces the current images rather than adding to them.
						setImages(pickImages);
					}
				}
				// 拍照返回
				addCapturedPhoto(requestCode);
				AppUtils.closeSoftInput(getContext());
			}
		}

		protected FeedDraft collectDraft() {
			FeedDraft draft = new FeedDraft();
			draft.timestamp = System.currentTimeMillis();
			// Title and content are trimmed, so whitespace-only input counts as empty for the
			// checks in buildFeed.
			draft.title = titleInput.getText().toString().trim();
			draft.content = contentInput.getText().toString().trim();
			// The placeholder is dropped so the draft lists only real image paths.
			imageAdapter.d().remove(
					"add_image_path_sample");
			draft.images.addAll(imageAdapter
					.d());
			return draft;
		}

		public interface PostValidator {
			boolean validate(FeedDraft draft);
		}

		/**
		 * Holder filled by collectDraft; its images list never includes the placeholder string.
		 */
		public static class FeedDraft {
			public ArrayList<String> images = new ArrayList<String>();
			public String title;
			public String content;
			public long timestamp;
		}
	}

	class FeedComposeView extends EditView {
		public FeedComposeView(Activity context) {
			super(context);
		}

		protected FeedItem buildFeed(FeedDraft draft) {
			String title = draft.title;
			// An empty trimmed title stops the build with a toast and a null feed.
			if (title.length() == 0) {
				ToastHelper.show(getContext(), "标题不能为空...");
				return null;
			}
			//
			String content = draft.content;
			// Content needs at least five characters, e.g. "abcd" (4) is rejected while "abcde"
			// passes.
			if (content.length() < 5) {
				ToastHelper.show(getContext(), "内容不能太短...");
				return null;
			}
			// 构建文章
			FeedItem feed = new FeedItem();
			feed.text = content;
			// The title is carried in customField and the body in text.
			feed.customField = title;
			//
			Topic topic = new Topic();
			topic.id = topicId;
			topic.name = topicName;
			feed.topics.add(topic);
			// The creator is the logged-in user from CommConfig; type becomes 1 for an admin
			// creator and 0 otherwise.
			feed.creator = CommConfig.getConfig().loginedUser;
			//
			feed.type = (feed.creator
					.permisson == CommUser.Permisson.ADMIN) ? 1
					: 0;
			// Each local path becomes an ImageItem with two empty strings first; UploadTask later
			// swaps these for uploaded items.
			for (String local : draft.images) {
				feed.imageUrls.add(new ImageItem("", "", local));
			}
			return feed;
		}

		public void submit() {
			// Validation and posting are delegated to FeedPostValidator, which receives this view.
			submitPost(new FeedPostValidator(this));
		}

	}
}
