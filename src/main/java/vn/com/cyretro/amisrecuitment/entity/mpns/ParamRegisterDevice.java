package vn.com.cyretro.amisrecuitment.entity.mpns;

public class ParamRegisterDevice{
	private String DeviceTokenID;
	private int DeviceType;
	private String DeviceToken;
	/**
	 * Value sent as DeviceType by the single-argument constructor.
	 */
	private static final int ANDROID_TYPE = 1;

	/**
	 * Object tham số đăng ký thiết bị
	 * @param deviceTokenID: Mã device token id
	 * @param deviceType: Loại thiết bị
	 * @param deviceToken: Mã thiết bị
	 * */
	public ParamRegisterDevice(String deviceTokenID, int deviceType, String deviceToken) {
		this.DeviceTokenID = deviceTokenID;
		this.DeviceType = deviceType;
		this.DeviceToken = deviceToken;
	}

	/**
	 * Object tham số đăng ký thiết bị Android
	 * @param deviceToken: Mã thiết bị
	 * */
	public ParamRegisterDevice(String deviceToken) {
		// Android-only overload: DeviceType is fixed to ANDROID_TYPE (1) and DeviceTokenID stays
		// null.
		this.DeviceType = ANDROID_TYPE;
		this.DeviceToken = deviceToken;
	}
}
