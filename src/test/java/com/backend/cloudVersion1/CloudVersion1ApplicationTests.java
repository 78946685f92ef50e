/*
 * Passes when the Spring application context starts without error.
 */
package com.backend.cloudVersion1;

import org.junit.jupiter.api.Test;
import org.springframework.boot.test.context.SpringBootTest;

@SpringBootTest
class CloudVersion1ApplicationTests {

	@Test
	void contextLoads() {
	}

}
