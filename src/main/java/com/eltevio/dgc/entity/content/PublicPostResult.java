package com.eltevio.dgc.entity.content;

public class PublicPostResult extends NetRequestResult {
}
