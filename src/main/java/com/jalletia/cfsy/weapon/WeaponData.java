/*
 * Plain holder for one weapon's icon resource, type and obtain-way fields.
 */
package com.jalletia.cfsy.weapon;

/**
 * 武器对比用的数据：每把武器的图标、类型和获得途径。
 */
class WeaponData {
	static class Weapon {
		int iconRes;
		String type;
		String obtainWay;
	}
}
