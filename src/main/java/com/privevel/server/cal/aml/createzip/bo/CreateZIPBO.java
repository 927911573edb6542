package com.privevel.server.cal.aml.createzip.bo;

public class CreateZIPBO {
}
