/*
 * Singleton that matches the device's manufacturer and model once against a fixed set of pairs and
 * exposes flags derived from that match. The main flag says whether the device belongs in the
 * external-camera device list. Under the default app theme, any device in Android TV mode
 * qualifies, and otherwise six specific models do. Under other themes only those same six models
 * qualify. The remaining two known models are exposed only through their own checks.
 */
package com.vc.hwlib.video;

import com.vc.app.App;
import com.vc.data.preference.PreferencesManager;
import com.vc.hwlib.DeviceInfo;
import com.vc.model.DeviceModel;
import com.vc.utils.ConfigurationHelper;

public class DeviceList {
	private enum ModelsEnum { NvidiaShield, M8SPROL, T95ZPlus, MXIVTelos, GrandstreamGVC3210, AmlogicX96mini, Sony_E5823, Huawei_BLN_L21, Unknown }

	private final ModelsEnum m_model;
	private final boolean isInTheExternalCameraDevicesList;

	private DeviceList() {
		// Each known pair is compared with DeviceModel.equals in turn. The first match wins, and
		// no match leaves Unknown.
		DeviceModel deviceModel = new DeviceModel(DeviceInfo.getDeviceManufacturer(), DeviceInfo.getDeviceModel());
		ModelsEnum modelsEnum = ModelsEnum.Unknown;
		if (deviceModel.equals(new DeviceModel("NVIDIA", "SHIELD Android TV"))) {
			modelsEnum = ModelsEnum.NvidiaShield;
		} else if (deviceModel.equals(new DeviceModel("VS", "M8S PRO L"))) {
			modelsEnum = ModelsEnum.M8SPROL;
		} else if (deviceModel.equals(new DeviceModel("T95Z Plus", "Android TV Box"))) {
			modelsEnum = ModelsEnum.T95ZPlus;
		} else if (deviceModel.equals(new DeviceModel("Netxeon", "MXIV Telos"))) {
			modelsEnum = ModelsEnum.MXIVTelos;
		} else if (deviceModel.equals(new DeviceModel("Grandstream", "GVC3210"))) {
			modelsEnum = ModelsEnum.GrandstreamGVC3210;
		} else if (deviceModel.equals(new DeviceModel("Amlogic", "X96mini"))) {
			modelsEnum = ModelsEnum.AmlogicX96mini;
		} else if (deviceModel.equals(new DeviceModel("Sony", "E5823"))) {
			modelsEnum = ModelsEnum.Sony_E5823;
		} else if (deviceModel.equals(new DeviceModel("HUAWEI", "BLN-L21"))) {
			modelsEnum = ModelsEnum.Huawei_BLN_L21;
		}
		this.m_model = modelsEnum;

		boolean inTheList;
		if (PreferencesManager.isDefaultAppTheme()) {
			// TV mode alone is enough here, even when the model is Unknown.
			if (ConfigurationHelper.isAndroidTvMode(App.getAppContext())) {
				inTheList = true;
			} else {
				inTheList = m_model == ModelsEnum.NvidiaShield
					|| m_model == ModelsEnum.T95ZPlus
					|| m_model == ModelsEnum.M8SPROL
					|| m_model == ModelsEnum.MXIVTelos
					|| m_model == ModelsEnum.GrandstreamGVC3210
					|| m_model == ModelsEnum.AmlogicX96mini;
			}
		} else {
			// The same six models as the non-TV branch above, listed in a different order.
			inTheList = m_model == ModelsEnum.NvidiaShield
				|| m_model == ModelsEnum.M8SPROL
				|| m_model == ModelsEnum.T95ZPlus
				|| m_model == ModelsEnum.MXIVTelos
				|| m_model == ModelsEnum.GrandstreamGVC3210
				|| m_model == ModelsEnum.AmlogicX96mini;
		}

		this.isInTheExternalCameraDevicesList = inTheList;
	}

	public static DeviceList getInstance() {
		return ListHolder.INSTANCE;
	}

	public final boolean isInTheExternalCameraDevicesList() {
		return isInTheExternalCameraDevicesList;
	}

	public final boolean isHuaweiBLN_L21() {
		return m_model == ModelsEnum.Huawei_BLN_L21;
	}

	public final boolean isNvidiaShield() {
		return m_model == ModelsEnum.NvidiaShield;
	}

	public final boolean isSony_E5823() {
		return m_model == ModelsEnum.Sony_E5823;
	}

	private static class ListHolder {
		/**
		 * Computed once on first use, so later changes to the theme preference or the TV mode are
		 * not picked up.
		 */
		static final DeviceList INSTANCE = new DeviceList();
	}
}
