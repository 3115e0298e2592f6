/*
 * Pairs a city name with its indexer string; both are fixed by the constructor, which accepts null
 * without checks, and never change afterwards.
 */
package com.brarano.model;

public class CityDto {
    private String name;
    private String indexer;

    public CityDto(String name, String indexer) {
        this.name = name;
        this.indexer = indexer;
    }

    public String getName() {
        return name;
    }

    public String getIndexer() {
        return indexer;
    }
}
