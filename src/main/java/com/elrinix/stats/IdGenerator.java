package com.elrinix.stats;

import java.util.UUID;

//独一的UUID的生成类
public class IdGenerator {
	public static String generateUuid() {
		return UUID.randomUUID().toString();
	}
}
